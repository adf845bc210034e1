package com.google.android.material.sidesheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compose
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.customview.widget.c
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.ui.screens.games.DownloadTaskInputCallback
import com.app.mlounge.ui.screens.games.GameGridItemContent
import com.app.mlounge.ui.screens.games.GameGridLoader
import com.app.mlounge.ui.screens.games.GamesLoadMoreEffect
import com.app.mlounge.ui.screens.games.GamesScreenCallbacks
import com.app.mlounge.ui.screens.games.GamesScreenDisposeEffect
import com.app.mlounge.ui.screens.games.LastErrorInputCallback
import com.app.mlounge.ui.screens.livetv.MappingLambda
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel

/**
 * App code that the minified build merged into this library package (class `a`): screens of the
 * library and services sections.
 */
class a {
    companion object {
        // ── Games: the ROM library h and its platform and filter section g (issue 14) ──

        /**
         * The ROM library: platform chips, the genre and sort filters, and a paged grid of the
         * platform's games; a click hands (platform path, game slug) to [onGameSelected].
         */
        @JvmStatic
        fun h(onGameSelected: Function2<String, String?, Unit>, viewModel: RomLibraryViewModel?, composer: Composer, changed: Int) =
            composer.compose { RomLibraryScreen(onGameSelected, viewModel ?: hiltViewModel()) }

        /**
         * The ROM library's header: a chip per platform in [platforms] ([platform] marked), the
         * genre filter [genre] and a chip per sort order in [sorts] ([sort] marked).
         */
        @JvmStatic
        @Composable
        fun g(
            platform: GamePlatform,
            platforms: List<GamePlatform>,
            sorts: List<String>,
            genre: String?,
            sort: String?,
            onPlatform: (GamePlatform) -> Unit,
            onGenre: (String) -> Unit,
            onSort: (String) -> Unit,
            modifier: Modifier,
        ) {
            Column(modifier) {
                c.ChipRow(platforms.map { it to it.name.replace('_', ' ') }, platform, onPlatform)
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = genre ?: "",
                        onValueChange = onGenre,
                        label = { Text("Genre") },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                }
                c.ChipRow(sorts.map { it to "By $it" }, sort ?: sorts.first(), onSort)
            }
        }

        @Composable
        private fun RomLibraryScreen(onGameSelected: Function2<String, String?, Unit>, viewModel: RomLibraryViewModel) {
            val games = viewModel.libraryFlow.collectAsState()
            val platform by viewModel.platformFlow.collectAsState()
            val loading by viewModel.loadingFlow.collectAsState()
            val loadingMore by viewModel.loadingMoreFlow.collectAsState()
            val error by viewModel.errorMessageFlow.collectAsState()
            val genre by viewModel.downloadTaskFlow.collectAsState()
            val sort by viewModel.lastErrorFlow.collectAsState()
            val platformPath = remember(viewModel) { derivedStateOf { viewModel.platformFlow.value.apiPath } }
            val gridState = rememberLazyGridState()
            val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            LaunchedEffect(lastVisible, games.value.size) { GamesLoadMoreEffect(gridState, viewModel, games) }
            DisposableEffect(viewModel, GamesScreenDisposeEffect(viewModel))
            Column(Modifier.fillMaxSize()) {
                c.Title("Games")
                g(
                    platform, GamePlatform.entries, listOf("name", "year"), genre, sort, GamesScreenCallbacks(viewModel),
                    DownloadTaskInputCallback(viewModel), LastErrorInputCallback(viewModel), Modifier,
                )
                Box(Modifier.fillMaxSize()) {
                    when {
                        loading && games.value.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.accent)
                        error != null && games.value.isEmpty() -> Text(error ?: "", Modifier.align(Alignment.Center), AppColors.error)
                        else -> LazyVerticalGrid(
                            GridCells.Adaptive(140.dp),
                            Modifier.fillMaxSize(),
                            state = gridState,
                            contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            items(games.value.size, key = { MappingLambda(9)(games.value[it]) as String }) { index ->
                                GameGridItemContent(index, games, platformPath) { game: Game, path: String -> onGameSelected(path, game.slug) }
                            }
                            if (loadingMore) item(span = { GridItemSpan(maxLineSpan) }, content = GameGridLoader)
                        }
                    }
                }
            }
        }
    }
}
