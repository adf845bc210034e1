/*
 * Renders one cell of a lazy grid or list, choosing one of five layouts from kind, casting the
 * element at the given index to a video or anime entry and drawing it as a focusable title card.
 * Every branch runs the same sequence. It merges the scope and index change bits into dirty and
 * skips the cell when nothing changed. Otherwise it opens an outer replace group and remembers a
 * click action inside an inner group. It then closes the inner group, draws the card and closes
 * the outer group. Groups must close in the reverse order they were opened.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.app.mlounge.data.remote.model.EpornerVideo
import com.app.mlounge.data.remote.model.HiAnimeItem
import com.app.mlounge.ui.screens.anime.AnimeItemClickAction
import kotlin.jvm.internal.Lambda

/** Item content for the lazy lists and grids of videos and anime entries; [kind] selects the layout. */
class AdultGridItemContent(
    val kind: Int,
    val items: List<*>,
    val onItemClick: Function1<*, Unit>
) : Lambda<Unit>(4), Function4<Any, Int, Composer, Int, Unit> {
    /**
     * kind decides both the cast of scope and the element type. Kind 1 uses a list item scope and
     * every other kind a grid scope. Kind 0 and the else branch read videos, while kinds 1, 2 and
     * 3 read anime items. A kind that does not match the list's contents throws ClassCastException
     * at the element cast.
     */
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val gridScope = scope as LazyGridItemScope
                // Only when the caller has not already settled the scope bits (changed and 6 is
                // zero) does dirty ask the composer: it adds 4 if the scope differs from the last
                // composition and 2 if it is the same.
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Skip when neither the scope nor the index changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    // The mask 0x93 keeps bits 0x1, 0x2, 0x10 and 0x80, and skipping needs exactly
                    // 0x2, 0x10 and 0x80. Example: an unchanged scope adds 2, an unchanged index
                    // adds 16, and with 0x80 already set in changed the masked value is 0x92 =
                    // 146, so a skipping composer jumps past the cell. A changed index adds 32
                    // instead, leaves bit 0x10 clear and forces a redraw.
                    composer.skipToGroupEnd()
                } else {
                    // An index outside items throws from List.get, and a null element fails the
                    // cast.
                    val video = items[index] as EpornerVideo
                    composer.startReplaceGroup(-1274477633)
                    // A missing title shows as an empty string, while the thumbnail and length
                    // stay nullable and pass through unchanged.
                    val title = video.title ?: ""
                    val thumbUrl = video.defaultThumb?.src
                    val lengthMin = video.lengthMin
                    composer.startReplaceGroup(1898557448)
                    val onClick = this.onItemClick
                    val invalid = composer.changed(onClick) or composer.changedInstance(video)
                    // rememberedValue returns Composer.Empty the first time this slot is composed,
                    // so the action is always built once. After that it is rebuilt only when the
                    // click callback or the video instance changes, which keeps the card's onClick
                    // stable across recompositions.
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = VideoClickAction(onClick, video, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCardClick = clickAction as () -> Unit
                    // The remember group closes before the card is drawn and the outer group
                    // closes after it, mirroring the two startReplaceGroup calls; reversing them
                    // would unbalance the composer's group stack.
                    composer.endReplaceGroup()
                    // Kind 0 passes the raw length as the card's fourth argument, with no suffix
                    // or fallback.
                    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(title, thumbUrl, null, lengthMin, onCardClick, null, null, composer, 0, 100)
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val itemScope = scope as LazyItemScope
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as HiAnimeItem
                    composer.startReplaceGroup(-1500570799)
                    val displayName = item.displayName ?: ""
                    val poster = item.poster
                    composer.startReplaceGroup(-325497324)
                    // The anime branches test the item with changed, which compares by equality,
                    // whereas the video branches use changedInstance, which compares by identity.
                    val itemChanged = composer.changed(item)
                    val onClick = this.onItemClick
                    val invalid = itemChanged or composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        // Each anime branch hands AnimeItemClickAction its own trailing value (0
                        // for kind 1, 1 for kind 2, 2 for kind 3).
                        clickAction = AnimeItemClickAction(item, onClick, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCardClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    // Kind 1 fixes the card width at 130 through a modifier and passes no fourth
                    // argument; the grid branches pass a null modifier.
                    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(displayName, poster, null, null, onCardClick, null,
                        SizeModifiers.width(Modifier, 130f), composer, 1572864, 44)
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val gridScope = scope as LazyGridItemScope
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as HiAnimeItem
                    composer.startReplaceGroup(2120233020)
                    val displayName = item.displayName ?: ""
                    val poster = item.poster
                    // Kind 2 shows the item's own type as the card's fourth argument, whereas kind
                    // 3 passes the fixed text ANIME in that position.
                    val type = item.type
                    composer.startReplaceGroup(1730969575)
                    val itemChanged = composer.changed(item)
                    val onClick = this.onItemClick
                    val invalid = itemChanged or composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = AnimeItemClickAction(item, onClick, 1)
                        composer.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCardClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(displayName, poster, null, type, onCardClick, null, null, composer, 0,
                        100)
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val gridScope = scope as LazyGridItemScope
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index] as HiAnimeItem
                    composer.startReplaceGroup(-1324266702)
                    val displayName = item.displayName ?: ""
                    val poster = item.poster
                    composer.startReplaceGroup(1896950268)
                    val itemChanged = composer.changed(item)
                    val onClick = this.onItemClick
                    val invalid = itemChanged or composer.changed(onClick)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = AnimeItemClickAction(item, onClick, 2)
                        composer.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCardClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(displayName, poster, null, "ANIME", onCardClick, null, null, composer,
                        3072, 100)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here and is drawn as a video grid cell.
                val gridScope = scope as LazyGridItemScope
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val video = items[index] as EpornerVideo
                    composer.startReplaceGroup(-1322799317)
                    val title = video.title ?: ""
                    val thumbUrl = video.defaultThumb?.src
                    val lengthMin = video.lengthMin
                    // Unlike kind 0, this branch builds a label from the length: a length of "12"
                    // becomes "12 min", and a null length falls back to ADULT.
                    val subtitle = lengthMin?.plus(" min") ?: "ADULT"
                    composer.startReplaceGroup(1896999184)
                    val onClick = this.onItemClick
                    val invalid = composer.changed(onClick) or composer.changedInstance(video)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        // The trailing 1 separates this action from the one kind 0 builds with 0.
                        clickAction = VideoClickAction(onClick, video, 1)
                        composer.updateRememberedValue(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCardClick = clickAction as () -> Unit
                    composer.endReplaceGroup()
                    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(title, thumbUrl, null, subtitle, onCardClick, null, null, composer, 0, 100)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
