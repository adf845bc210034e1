package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.c
import androidx.compose.runtime.y0
import coil3.compose.b
import com.app.mlounge.ui.screens.anime.AnimeOverlayHolder

/**
 * Emits one grid item per list entry plus an optional footer; ordinal picks the item set and
 * overlay.
 */
class GridContentBuilder(
    private val items: State<List<*>>,
    private val itemContent: (Any?) -> Unit,
    private val showFooter: State<Boolean>,
    private val ordinal: Int,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        when (ordinal) {
            0 -> {
                // Read once so the count, keys and content all use the same list.
                val ids = items.value
                val keyFactory = b(25)
                val keys = y0(17, keyFactory, ids)
                val types = ListIndexLambda(0, ids)
                val content = AdultGridItemContent(0, ids, itemContent)
                scope.o(ids.size, keys, types, c(content, true, 699646206))
                // The footer goes after all entries and appears only while showFooter is true.
                if (showFooter.value) {
                    h.n(7, scope, AdultOverlayHolder.screenLambda, null)
                }
            }
            else -> {
                val ids = items.value
                val keyFactory = b(27)
                val keys = y0(19, keyFactory, ids)
                val types = ListIndexLambda(2, ids)
                val content = AdultGridItemContent(2, ids, itemContent)
                scope.o(ids.size, keys, types, c(content, true, 699646206))
                if (showFooter.value) {
                    h.n(7, scope, AnimeOverlayHolder.overlay, null)
                }
            }
        }
    }
}
