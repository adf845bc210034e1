/*
 * Supplies the body of a lazy-grid item as an object rather than a lambda. The grid calls invoke
 * with the item scope, the index and the composer, and id chooses what to compose. Only id 1 draws
 * anything: a card for the item at that index. Any other id composes nothing. state and onClick
 * are passed as they are into the click action, so the card keeps no state of its own.
 */
package androidx.navigation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.ui.screens.livetv.ChannelClickAction
import com.app.mlounge.ui.theme.AppColors

/**
 * Lazy-grid item contents
 * (`LazyGridItemScope.(index)`); [id] selects one.
 */
class GridItemContent(private val items: List<*>, private val state: Any?, private val onClick: Any?, private val id: Int) :
    Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // index must lie within items, and for id 1 the element must be an IptvChannel, or the
        // lookup or cast throws.
        when (id) {
            // Live TV: a channel card; a click plays the channel.
            1 -> composer.compose { ChannelCard(items[index] as IptvChannel) }
        }
    }

    @Composable
    private fun ChannelCard(channel: IptvChannel) {
        // Keyed on channel, state and onClick, so the action is rebuilt only when one of them
        // changes. state and onClick must be non-null here, or the non-null assertions throw.
        val onPlay = remember(channel, state, onClick) { ChannelClickAction(state!!, channel, onClick!!, 0) }
        Card(onClick = onPlay, colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)) {
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Text(channel.name ?: "", color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall, maxLines = 1)
                // Joins only the parts that are present. Both give "provider · group", one gives
                // just that part, and neither gives an empty line.
                Text(listOfNotNull(channel.provider, channel.group).joinToString(" · "), color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
        }
    }
}
