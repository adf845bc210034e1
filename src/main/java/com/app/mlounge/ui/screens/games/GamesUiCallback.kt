/*
 * Holds function-typed classes for the games and player screens: a download-result handler that
 * updates a flag and shows a toast, a LazyGridScope builder that adds one item per element of a
 * state-held list, and a PlayerView updater that applies subtitle colours and size from Compose
 * state.
 */
package com.app.mlounge.ui.screens.games

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.Toast
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.app.mlounge.data.remote.model.GameDetailResponse
import com.app.mlounge.ui.screens.adult.ListIndexLambda
import com.app.mlounge.ui.screens.livetv.MappingLambda
import com.app.mlounge.ui.viewmodel.ChannelsViewModel

internal class GamesUiCallback(
    private val isDownloaded: MutableState<Boolean>,
    private val detail: GameDetailResponse,
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A failed download sets the flag back to false, letting GameDownloadAction start another
        // attempt.
        isDownloaded.value = success
        // For a game named Alpha the toast reads "Alpha downloaded!".
        val message = if (success) detail.name + " downloaded!" else "Download failed"
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

internal class ChannelGridContent(
    private val itemsState: State<List<*>>,
    private val channelsVm: ChannelsViewModel,
    private val onItemAction: (Any?, Any?, Any?, Any?) -> Unit
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The list is read once, and that same list feeds the count, key, content-type and item
        // lambdas, so indices line up across them.
        val items = itemsState.value
        val keySelector = MappingLambda(0)
        lazyGridScope.items(
            count = items.size,
            key = androidx.compose.runtime.ItemKeyAtIndex(22, keySelector, items) as (Int) -> Any,
            contentType = ListIndexLambda(5, items),
            itemContent = androidx.compose.runtime.composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(
                699646206,
                true,
                androidx.navigation.compose.GridItemContent(items, channelsVm, onItemAction, 1)
            ))
        )
    }
}

internal class SubtitleStyleUpdater(
    private val foregroundColor: MutableState<Int>,
    private val backgroundColor: MutableState<Int>,
    private val textSize: FloatState
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        val subtitleView = playerView.subtitleView
        // Styling is skipped when the player view has no subtitle view.
        if (subtitleView != null) {
            // Window colour 0 is fully transparent, and the text gets a black drop-shadow edge in
            // bold default type.
            subtitleView.setStyle(
                CaptionStyleCompat(
                    foregroundColor.value,
                    backgroundColor.value,
                    0,
                    CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                    Color.BLACK,
                    Typeface.DEFAULT_BOLD
                )
            )
            // The size is fixed in sp, overriding the view's fractional sizing.
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.floatValue)
        }
    }
}
