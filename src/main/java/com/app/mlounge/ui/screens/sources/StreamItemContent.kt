/*
 * Composes one stream card for a lazy list item, looking up the stream by index in the list it was
 * built with. It first folds change bits for the item scope and the index into dirty, and skips
 * the body when neither has changed. The click callback is remembered per item and rebuilt only
 * when viewModel or the stream instance changes.
 */
package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.app.mlounge.data.remote.model.ChqStream
import androidx.compose.runtime.compose
import com.app.mlounge.ui.screens.downloads.StreamSelectCallback
import com.app.mlounge.ui.viewmodel.SourcesViewModel

import kotlin.jvm.internal.Lambda

class StreamItemContent(
    val streams: List<ChqStream>,
    val selectable: Boolean,
    val viewModel: SourcesViewModel,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        // Change-tracking bits for the item scope and the index
        var dirty: Int
        // The item bits come from composer.changed(item) only when flags leaves bits 0x06 unset, giving
        // 4 or 2.
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        // When flags leaves bits 0x30 unset, 32 or 16 is added depending on whether index changed.
        // The mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 is 0x80 plus 16 (index
        // unchanged) plus 2 (item unchanged) with 0x01 clear. Only that case can skip.
        if (((if ((flags and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within streams or this throws; SourcesListContent sizes the list from
            // the same snapshot, so the positions match.
            val stream = streams[index]
            composer.startReplaceGroup(-909212707)
            composer.startReplaceGroup(247770032)
            val invalid = composer.changedInstance(viewModel) or composer.changedInstance(stream)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue = StreamSelectCallback(viewModel, stream)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick: () -> Unit = rememberedValue as () -> Unit
            composer.endReplaceGroup()
            composer.compose { androidx.customview.poolingcontainer.ComposeHelpers.StreamCard(stream, selectable, onClick) }
            composer.endReplaceGroup()
        }
    }
}
