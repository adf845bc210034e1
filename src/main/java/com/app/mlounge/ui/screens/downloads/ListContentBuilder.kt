/*
 * The subtitle picker passes this object wherever a LazyListScope content lambda is expected, so
 * the list is built only when the lazy list asks for its items. Each item is emitted through
 * SubtitleOptionRow, and the shared placeholder comes from EmptyListPlaceholder, so this class
 * only decides order and selection.
 */
package com.app.mlounge.ui.screens.downloads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.currentComposer
import com.app.mlounge.ui.screens.player.EmptyListPlaceholder
import com.app.mlounge.ui.screens.player.PlayerScreens
import com.app.mlounge.ui.screens.player.SubtitleItem

/**
 * The subtitle sheet's list: an "Off" row (selected while no subtitle is), then one row per
 * subtitle, or the empty-list message when there are none. A row's click picks its subtitle.
 */
class ListContentBuilder(
    private val items: List<SubtitleItem>,
    private val selected: SubtitleItem?,
    private val onOff: () -> Unit,
    private val onSelect: (SubtitleItem) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The Off row's click goes to onOff, never to onSelect, so clearing the selection stays
        // separate from choosing a subtitle.
        scope.item { PlayerScreens.SubtitleOptionRow("Off", false, selected == null, onOff, currentComposer, 6, 2) }
        if (items.isEmpty()) {
            // The placeholder is the single ComposableLambda built once in EmptyListPlaceholder,
            // not a new lambda per build.
            scope.item(content = composableOf(EmptyListPlaceholder.emptyListContent))
        } else {
            // Selection uses ==, so an item equal to selected is marked even when it is another
            // instance, and every equal item is marked.
            scope.items(items) { item ->
                PlayerScreens.SubtitleOptionRow(item.label, item.isLocal, item == selected, { onSelect(item) }, currentComposer, 0, 0)
            }
        }
    }
}
