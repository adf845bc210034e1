package androidx.customview.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.app.mlounge.ui.screens.movies.MovieDetailScreen
import com.app.mlounge.ui.screens.tvshows.ActionSheetButton
import com.app.mlounge.ui.screens.tvshows.TvShowsScreen
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

/**
 * App code that the minified build merged into this library package (class `e`): screen entries
 * and small components that compiled callers name.
 */
class e {
    companion object {
        // ── Browse (issue 11): movie detail, TV shows list, cast card, buttons ──────────────────

        /** Movie detail route, called from compiled code; a null view model comes from Hilt. */
        @JvmStatic
        fun h(
            movieId: Int,
            onBack: () -> Unit,
            onMovieClick: (Any) -> Unit,
            onCastClick: (Any) -> Unit,
            onPlay: (Any?, Any?, Any?) -> Unit,
            onWatch: (Any?, Any?, Any?) -> Unit,
            onDownload: (Any?, Any?, Any?) -> Unit,
            viewModel: CatalogViewModel?,
            composer: Composer,
            changed: Int,
        ) = composer.compose {
            MovieDetailScreen(movieId, onBack, onCastClick, onWatch, onDownload, viewModel ?: hiltViewModel())
        }

        /** TV shows route (NavContent kind 3), called from compiled code. */
        @JvmStatic
        fun i(onClick: (Any) -> Unit, viewModel: DiscoverViewModel?, composer: Composer, changed: Int) =
            composer.compose { TvShowsScreen(onClick, viewModel ?: hiltViewModel()) }

        /** A cast member's card, called from compiled code. */
        @JvmStatic
        fun c(name: String, character: String, imageUrl: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
            composer.compose { CastCard(name, character, imageUrl, onClick) }

        /** Round photo, name and the character played; a click opens the person. */
        @Composable
        fun CastCard(name: String, character: String, imageUrl: String?, onClick: () -> Unit) {
            Column(Modifier.width(90.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(
                    model = imageUrl, contentDescription = name, contentScale = ContentScale.Crop,
                    modifier = Modifier.size(64.dp).clip(CircleShape)
                )
                Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppColors.textPrimary, style = MaterialTheme.typography.labelMedium)
                Text(character, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppColors.textSecondary, style = MaterialTheme.typography.labelSmall)
            }
        }

        /** The "Retry" button under a load error. */
        @JvmStatic
        @Composable
        fun d(onClick: () -> Unit) {
            Button(onClick = onClick) { Text("Retry") }
        }

        /** The icon-and-label action button; the same button as [ActionSheetButton]. */
        @JvmStatic
        @Composable
        fun g(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier) =
            ActionSheetButton(text, icon, onClick, modifier)
    }
}
