/*
 * Builds a one-argument callback that fills a lazy list or grid, or reacts to a switch, depending
 * on variant. Variant 0 lists downloads; 1, 2 and 5 lay out poster grids with a loading footer; 3
 * lists subtitle options; and 4, set only by the secondary constructor, handles the adult-content
 * toggle. The four Any? slots take a different type in each variant and are cast back on use, so a
 * mismatched slot throws ClassCastException.
 */
package com.app.mlounge.ui.screens.downloads

import androidx.compose.runtime.composableOf
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.remote.model.TmdbMedia
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.app.mlounge.ui.screens.games.GamesLoadingFooterHolder
import com.app.mlounge.ui.screens.games.MovieGridItemContent
import com.app.mlounge.ui.screens.games.TvShowGridItemContent
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.screens.movies.MoviesLoadingFooterHolder
import com.app.mlounge.ui.screens.player.EmptyListPlaceholder
import com.app.mlounge.ui.screens.player.PlayerScreens
import com.app.mlounge.ui.screens.player.PlayerSettingsContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.currentComposer
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.screens.player.SubtitleItem
import com.app.mlounge.ui.screens.tvshows.TvShowsLoadingFooterHolder

class DownloadsContent(
    private val itemsState: Any?,
    private val viewModel: Any?,
    private val onRemove: Any?,
    private val loadingState: Any?,
    private val variant: Int
) : (Any?) -> Unit {
    constructor(
        viewModel: PrefsViewModel,
        itemsState: MutableState<String?>,
        onRemove: MutableState<Boolean>,
        loadingState: MutableState<Boolean>
    ) : this(itemsState, viewModel, onRemove, loadingState, 4)
    /**
     * The argument is a LazyListScope for variants 0 and 3, a Boolean for 4, and a LazyGridScope
     * otherwise.
     */
    override fun invoke(arg: Any?) { when (variant) {
        0 -> { run { downloadRows(arg as LazyListScope) } }
        1 -> { run { posterGridGamesLoader(arg as LazyGridScope) } }
        2 -> { run { posterGridMoviesLoader(arg as LazyGridScope) } }
        3 -> { run { subtitleRows(arg as LazyListScope) } }
        4 -> { run { onAdultToggle(arg as Boolean) } }
        else -> { run { posterGridTvLoader(arg as LazyGridScope) } }
    } }
    private fun downloadRows(scope: LazyListScope) { @Suppress("UNCHECKED_CAST") run {
        val items = (itemsState as State<List<DownloadEntity>>).value
        // Rows are keyed by download id. Each row gets the list, the view model, the list state,
        // the five-argument onRemove callback and the focus requester kept in loadingState.
        scope.items(items.size, key = { items[it].id }, itemContent = DownloadListItem(items, viewModel as com.app.mlounge.ui.viewmodel.DownloadsViewModel, itemsState as State<List<DownloadEntity>>, onRemove as (String, String, Int?, Int?, Int?) -> Unit, loadingState as androidx.compose.ui.focus.FocusRequester))
    } }
    private fun posterGridGamesLoader(scope: LazyGridScope) { @Suppress("UNCHECKED_CAST") run {
        val state = itemsState as State<List<TmdbMedia>>
        val items = state.value
        // Each poster is drawn by MediaGridItem, which picks movie or TV content by the view
        // model's type.
        scope.items(items.size, key = { i -> state.value[i].id }) { i -> MediaGridItem(i, state) }
        // The footer is appended as one extra item only while loadingState is true. Variants 1, 2
        // and 5 differ only in which footer they use.
        if ((loadingState as State<Boolean>).value) scope.item(content = composableOf<@Composable LazyGridItemScope.() -> Unit>(GamesLoadingFooterHolder.loadingFooter))
    } }
    private fun posterGridMoviesLoader(scope: LazyGridScope) { @Suppress("UNCHECKED_CAST") run {
        val state = itemsState as State<List<TmdbMedia>>
        val items = state.value
        scope.items(items.size, key = { i -> state.value[i].id }) { i -> MediaGridItem(i, state) }
        if ((loadingState as State<Boolean>).value) scope.item(content = composableOf<@Composable LazyGridItemScope.() -> Unit>(MoviesLoadingFooterHolder.loadingFooter))
    } }
    private fun subtitleRows(scope: LazyListScope) { @Suppress("UNCHECKED_CAST") run {
        // Variant 3 lists subtitles: viewModel holds the selected one (null for Off), onRemove
        // picks Off and loadingState picks a subtitle.
        val options = viewModel
        // Here itemsState is a plain List rather than a State.
        val list = itemsState as List<*>
        // This first row always comes before the options, and an empty list then gets a single
        // placeholder item.
        scope.item(content = composableOf<@Composable LazyItemScope.() -> Unit>(PlayerSettingsContent(0, options, onRemove)))
        // A row is marked selected when the held selection equals the item itself or its url, so
        // either form of stored selection matches.
        if (list.isEmpty()) { scope.item(content = androidx.compose.runtime.composableOf(EmptyListPlaceholder.emptyListContent)) } else { scope.items(list) { item -> PlayerScreens.SubtitleOptionRow((item as SubtitleItem).label, false, options == item || options == item.url, { (loadingState as (Any?) -> Unit)(item) }, currentComposer, 0, 2) } }
    } }
    @Suppress("UNCHECKED_CAST")
    private fun onAdultToggle(checked: Boolean) {
        // When turning on, a null or "LOADING" value in itemsState sets loadingState true, and any
        // other string sets onRemove true. Turning off calls setAdultEnabled(false) directly.
        if (checked) {
            val current = itemsState as State<String?>
            if (current.value != null && current.value != "LOADING") (onRemove as MutableState<Boolean>).value = true else (loadingState as MutableState<Boolean>).value = true
        } else (viewModel as PrefsViewModel).setAdultEnabled(false)
    }
    private fun posterGridTvLoader(scope: LazyGridScope) { @Suppress("UNCHECKED_CAST") run {
        val state = itemsState as State<List<TmdbMedia>>
        val items = state.value
        scope.items(items.size, key = { i -> state.value[i].id }) { i -> MediaGridItem(i, state) }
        if ((loadingState as State<Boolean>).value) scope.item(content = composableOf<@Composable LazyGridItemScope.() -> Unit>(TvShowsLoadingFooterHolder.loadingFooter))
    } }
    /** One poster of a movie or TV grid (variants 1, 2 and 5); onRemove opens the item by its id. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun LazyGridItemScope.MediaGridItem(index: Int, state: State<List<TmdbMedia>>) {
        val open = onRemove as (String) -> Unit
        // A CatalogViewModel selects movie content. Any other view model is cast to
        // DiscoverViewModel for TV content, and the cast throws if it is neither.
        when (val vm = viewModel) {
            is CatalogViewModel -> MovieGridItemContent(index, state as State<List<TmdbMovie>>, vm) { open(it.id.toString()) }
            else -> TvShowGridItemContent(index, state as State<List<TmdbTvShow>>, vm as DiscoverViewModel) { open(it.id.toString()) }
        }
    }
}
