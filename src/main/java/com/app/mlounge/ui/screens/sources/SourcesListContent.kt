/*
 * Fills a lazy list with one item per stream in streams. invoke reads streams.value once, so the
 * item count, the content-type lookup and the item content all use the same list snapshot.
 */
package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.ui.screens.adult.ListIndexLambda
import com.app.mlounge.ui.viewmodel.SourcesViewModel

class SourcesListContent(
    val streams: State<List<ChqStream>>,
    val selectable: Boolean,
    val viewModel: SourcesViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyScope: LazyListScope) {
        val streamList = streams.value as List<ChqStream>
        val size = streamList.size
        val contentType = ListIndexLambda(15, streamList)
        val streamItemContent = StreamItemContent(streamList, selectable, viewModel)
        @Suppress("UNCHECKED_CAST")
        lazyScope.items(size, null, contentType, androidx.compose.runtime.composableOf(composableLambdaInstance(-632_812_321, true, streamItemContent)))
    }
}
