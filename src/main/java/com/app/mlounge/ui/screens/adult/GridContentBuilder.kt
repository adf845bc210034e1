/*
 * Fills a lazy grid from a list state. The list is passed to index-based key, content-type and
 * item-content lambdas, then an optional trailing item is added. The numbers given to
 * MappingLambda, ItemKeyAtIndex, ListIndexLambda and AdultGridItemContent differ per branch and
 * select their variants.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.internal.ComposableLambdaInstance
import androidx.compose.runtime.ItemKeyAtIndex
import com.app.mlounge.ui.screens.livetv.MappingLambda
import com.app.mlounge.ui.screens.anime.AnimeOverlayHolder

/**
 * Emits one grid item per list entry plus an optional footer; kind picks the item set and
 * overlay.
 */
class GridContentBuilder(
    private val items: State<List<*>>,
    private val itemContent: Function1<*, Unit>,
    private val showFooter: State<Boolean>,
    private val kind: Int,
) : Function1<LazyGridScope, Unit> {
    /**
     * Each branch reads items.value once. This means the count passed to items and the list
     * captured by the key, type and content lambdas are the same snapshot.
     */
    override fun invoke(scope: LazyGridScope) {
        when (kind) {
            0 -> {
                val entries = items.value
                val keyFactory = MappingLambda(11)
                val keys = ItemKeyAtIndex(17, keyFactory, entries)
                val types = ListIndexLambda(0, entries)
                val content = AdultGridItemContent(0, entries, itemContent)
                // Passing null as the span argument gives every entry the grid's default span of
                // one cell.
                scope.items(entries.size, keys as (Int) -> Any, null, types, composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(ComposableLambdaInstance(content, true, 699646206)))
                // The footer is added after all entries, so when shown it is always the last grid
                // item.
                if (showFooter.value) {
                    scope.item(content = composableOf(AdultLoadingFooterHolder.loadingFooter))
                }
            }
            else -> {
                val entries = items.value
                val keyFactory = MappingLambda(8)
                val keys = ItemKeyAtIndex(19, keyFactory, entries)
                val types = ListIndexLambda(2, entries)
                val content = AdultGridItemContent(2, entries, itemContent)
                scope.items(entries.size, keys as (Int) -> Any, null, types, composableOf<@Composable LazyGridItemScope.(Int) -> Unit>(ComposableLambdaInstance(content, true, 699646206)))
                if (showFooter.value) {
                    scope.item(content = composableOf(AnimeOverlayHolder.overlay))
                }
            }
        }
    }
}
