/*
 * Builds the search screen's lazy grid by adding up to eight sections in a fixed order, each
 * behind its own flag: a single featured item, then runs of recent, trending, top-rated, query,
 * new and popular items, then a trailing item when hasResultsState is true. Each run reads its
 * list once and passes that same list to the size, key, content-type and item-content functions,
 * so all four agree on indices. Click callbacks and the view model are not used here; they are
 * handed on to the per-item content builders.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ItemKeyAtIndex
import androidx.navigation.compose.GridItemContent
import com.app.mlounge.ui.screens.adult.AdultGridItemContent
import com.app.mlounge.ui.screens.adult.ListIndexLambda
import com.app.mlounge.ui.screens.livetv.MappingLambda
import com.app.mlounge.ui.screens.person.PersonGridItemContent
import com.app.mlounge.ui.screens.player.EmptyListPlaceholder
import com.app.mlounge.ui.screens.player.PlayerSettingsContent
import com.app.mlounge.ui.viewmodel.SearchViewModel

/**
 * Instances act as a LazyGridScope content block: Compose calls invoke to collect the items, and
 * the order of the calls inside sets the order on screen.
 */
@Suppress("UNCHECKED_CAST")
class SearchGridContent(
    private val showFeatured: Boolean,
    private val showRecent: Boolean,
    private val showTrending: Boolean,
    private val showTopRated: Boolean,
    private val queryItems: List<Any>,
    private val showNew: Boolean,
    private val showPopular: Boolean,
    private val viewModel: SearchViewModel,
    private val featuredState: MutableState<List<Any>>,
    private val recentState: MutableState<List<Any>>,
    private val onRecentClick: (Any) -> Unit,
    private val trendingState: MutableState<List<Any>>,
    private val onTrendingClick: (Any) -> Unit,
    private val topRatedState: MutableState<List<Any>>,
    private val onTopRatedClick: (Any) -> Unit,
    private val onFeaturedClick: (Any, Any) -> Unit,
    private val newState: MutableState<List<Any>>,
    private val onNewClick: (Any, Any) -> Unit,
    private val popularState: MutableState<List<Any>>,
    private val onPopularClick: (Any) -> Unit,
    private val hasResultsState: MutableState<Boolean>,
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGridScope: LazyGridScope) {
        if (showFeatured) {
            // This emits one item only; it shares the showFeatured flag with the query-item run
            // further down, so turning the flag off removes both.
            lazyGridScope.item(span = MappingLambda(12) as LazyGridItemSpanScope.() -> GridItemSpan, content = composableOf(PlayerSettingsContent(1, viewModel, featuredState)))
        }
        if (showRecent) {
            // The value is read once here, so the lambdas below all capture this one list; a later
            // change to recentState reaches the grid only when this block runs again.
            val list = recentState.value
            val keyOf = MappingLambda(13)
            val size = list.size
            // Compose lazy layouts need keys that are unique across the whole grid, so an item
            // whose key appears in two sections would clash. Example: with three recent items,
            // size is 3 and key(2) takes list[2] and passes it to keyOf; an index of 3 would throw
            // IndexOutOfBoundsException.
            val key = ListItemAccessor(1, list, keyOf)
            val contentType = ListIndexLambda(13, list)
            // switchIndex 1 sends every recent item down the movie branch of SearchItemContent, so
            // this list must hold TmdbMovie objects or the cast there fails.
            val itemContent = SearchItemContent(list, viewModel, onRecentClick, 1)
            lazyGridScope.items(size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
        }
        if (showTrending) {
            val list = trendingState.value
            val keyOf = MappingLambda(14)
            val size = list.size
            val key = ListItemAccessor(2, list, keyOf)
            val contentType = ListIndexLambda(14, list)
            // switchIndex 0 selects the TV branch, so each trending entry is cast to TmdbTvShow.
            val itemContent = SearchItemContent(list, viewModel, onTrendingClick, 0)
            lazyGridScope.items(size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
        }
        if (showTopRated) {
            val list = topRatedState.value
            val keyOf = MappingLambda(8)
            val size = list.size
            // Keys for this section come from ItemKeyAtIndex rather than ListItemAccessor, over the same list
            // as the other lambdas.
            val key = ItemKeyAtIndex(27, keyOf, list)
            val contentType = ListIndexLambda(9, list)
            val itemContent = AdultGridItemContent(3, list, onTopRatedClick)
            lazyGridScope.items(size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
        }
        if (showFeatured) {
            // Unlike the other runs, this one uses the constructor's queryItems directly instead
            // of a MutableState value, while its item content still gets featuredState and the
            // two-argument featured click callback.
            val list = queryItems
            val keyOf = MappingLambda(9)
            val size = list.size
            val key = ItemKeyAtIndex(28, keyOf, list)
            val contentType = ListIndexLambda(10, list)
            val itemContent = GridItemContent(list, featuredState, onFeaturedClick, 3)
            lazyGridScope.items(size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
        }
        if (showNew) {
            val list = newState.value
            val keyOf = MappingLambda(10)
            val size = list.size
            val key = ItemKeyAtIndex(29, keyOf, list)
            val contentType = ListIndexLambda(11, list)
            // New items take a two-argument click callback, as the featured run does.
            val itemContent = PersonGridItemContent(list, onNewClick, 2)
            lazyGridScope.items(size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
        }
        if (showPopular) {
            val list = popularState.value
            val keyOf = MappingLambda(11)
            val size = list.size
            // Popular keys go through ListItemAccessor with kind 0, which resolves the same way as
            // kinds 1 and 2 used above.
            val key = ListItemAccessor(0, list, keyOf)
            val contentType = ListIndexLambda(12, list)
            val itemContent = AdultGridItemContent(4, list, onPopularClick)
            lazyGridScope.items(size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
        }
        // The trailing item is added after every section and has no key, so it follows whichever
        // runs were emitted above it.
        if (hasResultsState.value) {
            lazyGridScope.item(content = composableOf(EmptyListPlaceholder.emptyListContent))
        }
    }
}
