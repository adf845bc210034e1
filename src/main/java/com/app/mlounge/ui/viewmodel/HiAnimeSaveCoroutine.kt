/*
 * Records a HiAnime title in local history. The class is itself a suspending function of a
 * CoroutineScope, so it can be handed straight to launch, and invoke ignores the scope and runs
 * execute.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.local.entity.HistoryEntity
import com.app.mlounge.data.remote.model.HiAnimeDetailData

internal class HiAnimeSaveCoroutine(
    private val detail: HiAnimeDetailData,
    private val viewModel: ContentViewModel,
    private val contentPath: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        // If anime or info is null, nothing is written.
        detail.anime?.info?.let { info ->
            val ct = if (viewModel.selectedType.value == "movie") "anime_movie" else "anime_tv"
            viewModel.localRepo.addToHistory(
                HistoryEntity(
                    contentId = "${ct}_${info.id}",
                    contentType = ct,
                    title = info.name.orEmpty(),
                    posterPath = info.poster,
                    overview = info.description,
                    externalId = contentPath,
                    progress = null,
                    duration = null,
                ),
            )
        }
    }
}
