/*
 * Renders one cell of a lazy grid by reading the item at the given index from items, picking a
 * card by mode, and attaching a click action that is remembered across recompositions. Modes 0 and
 * 1 treat items as TmdbMultiResult entries and draw a FocusableTitleCard. Every other mode treats
 * them as IptvChannel entries and draws a FocusableCard. The composer's change flags decide
 * whether the body runs at all. Each branch opens two nested replace groups: the inner one closes
 * before the card call and the outer one after it.
 */
package com.app.mlounge.ui.screens.person

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.datastore.preferences.core.ScreenHelpers

import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.ui.screens.downloads.ChannelOpenCallback

/**
 * Grid item content: a filmography entry (modes 0 and 1) or an IPTV channel (any other mode).
 */
class PersonGridItemContent(
    val items: List<*>,
    val onItemClick: Function<*>,
    val mode: Int,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    /**
     * changedArg carries the caller's change flags. The two checks below fill in the flags for
     * itemScope and index when the caller left them unset, before they are tested for skipping.
     */
    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: Composer, changedArg: Int) {
        var changed = changedArg
        // Bits 2 and 4 hold the itemScope state: 4 when composer.changed reports a change, 2 when
        // it does not. For example, changedArg 0 with an unchanged scope gives 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        // Bits 16 and 32 do the same for index. Continuing the example with an unchanged index,
        // changed becomes 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // When this test fails, the body is skipped and composer.skipToGroupEnd() runs instead.
        if ((changed and 0x93) != 146 || !composer.skipping) {
            // The body is reached unless changed and 0x93 equals 146, which needs bits 128, 16 and
            // 2 set and bit 1 clear. With 18 from the example, 18 and 0x93 is 18, so the body
            // still runs unless the caller's flags already carried bit 128.
            when (mode) {
                0 -> {
                    // The cast throws ClassCastException unless items holds TmdbMultiResult
                    // values, so mode 0 and 1 callers must pass such a list. The index must also
                    // be below items.size.
                    val tmdbMultiResult = items[index] as TmdbMultiResult
                    composer.startReplaceGroup(-1_659_927_507)
                    // Mode 0 prefers name, falls back to title, and uses an empty string when both
                    // are null.
                    val title = tmdbMultiResult.name ?: tmdbMultiResult.title ?: ""
                    val image = tmdbMultiResult.posterPath
                    // The poster path is appended to the fixed w500 base URL. A null path stays
                    // null, so the card gets no image URL.
                    val posterPath = if (image != null) { "https://image.tmdb.org/t/p/w500$image" } else { null }
                    val rating = tmdbMultiResult.voteAverage
                    val character = tmdbMultiResult.character
                    composer.startReplaceGroup(-1_439_010_061)
                    // In modes 0 and 1, onItemClick must be a one-argument function for this cast
                    // to hold.
                    val itemClickHandler = onItemClick as (Any?) -> Unit
                    val invalidate = composer.changed(itemClickHandler) or
                        composer.changedInstance(tmdbMultiResult)
                    var clickHandler = composer.rememberedValue()
                    // A new click action is built only when the callback or item changed, or when
                    // the stored value is Composer.Empty. Otherwise the stored one is reused.
                    if (invalidate || clickHandler == Composer.Empty) {
                        // PersonResultClickAction receives the handler and the item. The trailing
                        // 1 is the only difference from mode 1's action, which passes 0.
                        clickHandler = PersonResultClickAction(itemClickHandler, tmdbMultiResult, 1)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClickHandler = clickHandler as Function0<Unit>
                    composer.endReplaceGroup()
                    ScreenHelpers.FocusableTitleCard(title, posterPath, rating, character, onClickHandler, null, null, composer, 0, 96)
                    // Closes the outer group opened before the item was read, so every start in
                    // this branch has a matching end.
                    composer.endReplaceGroup()
                }
                1 -> {
                    val tmdbMultiResult = items[index] as TmdbMultiResult
                    composer.startReplaceGroup(-1_660_413_618)
                    // Mode 1 reverses mode 0's order: title first, then name, then an empty
                    // string.
                    val title = tmdbMultiResult.title ?: tmdbMultiResult.name ?: ""
                    val image = tmdbMultiResult.posterPath
                    val posterPath = if (image != null) { "https://image.tmdb.org/t/p/w500$image" } else { null }
                    val rating = tmdbMultiResult.voteAverage
                    val character = tmdbMultiResult.character
                    composer.startReplaceGroup(-1_439_025_742)
                    val itemClickHandler = onItemClick as (Any?) -> Unit
                    val invalidate = composer.changed(itemClickHandler) or
                        composer.changedInstance(tmdbMultiResult)
                    var clickHandler = composer.rememberedValue()
                    if (invalidate || clickHandler == Composer.Empty) {
                        // Uses the same remembered-action pattern as mode 0, but with 0 as the
                        // last argument.
                        clickHandler = PersonResultClickAction(itemClickHandler, tmdbMultiResult, 0)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClickHandler = clickHandler as Function0<Unit>
                    composer.endReplaceGroup()
                    ScreenHelpers.FocusableTitleCard(title, posterPath, rating, character, onClickHandler, null, null, composer, 0, 96)
                    composer.endReplaceGroup()
                }
                else -> {
                    // Any mode other than 0 and 1 lands here, so items must then hold IptvChannel
                    // values or the cast throws.
                    val iptvChannel = items[index] as IptvChannel
                    composer.startReplaceGroup(-1_323_260_070)
                    val name = iptvChannel.name
                    val logoUrl = iptvChannel.logo
                    val category = iptvChannel.group
                    val country = iptvChannel.provider
                    composer.startReplaceGroup(1_896_984_259)
                    // Channel handlers take two arguments, and ChannelOpenCallback receives the
                    // handler cast again as a (String, String) callback.
                    val itemClickHandler = onItemClick as (Any?, Any?) -> Unit
                    val invalidate = composer.changed(itemClickHandler) or
                        // Unlike the TMDB branches, the channel is compared with changed rather
                        // than changedInstance.
                        composer.changed(iptvChannel)
                    var clickHandler = composer.rememberedValue()
                    if (invalidate || clickHandler == Composer.Empty) {
                        clickHandler = ChannelOpenCallback(itemClickHandler as (String, String) -> Unit, iptvChannel)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClickHandler = clickHandler as Function0<Unit>
                    composer.endReplaceGroup()
                    // A null channel name is shown as an empty string. Logo, group and provider
                    // are passed through as they are.
                    ScreenHelpers.FocusableCard(name ?: "", logoUrl, category, country, onClickHandler, null, null, composer, 0, 96)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
