/*
 * Loads one person's details and acting credits into a TmdbViewModel's flows. It can be called as
 * a suspending function that takes a scope, or through a plain invoke. Both paths launch in the
 * owner's viewModelScope, so the passed scope is ignored and the call returns once the job starts.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.TmdbMultiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class PersonDetailLoader(
    private val personId: Int,
    private val owner: TmdbViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Same loader, with the arguments in the other order.
     */
    constructor(owner: TmdbViewModel, personId: Int) : this(personId, owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    fun invoke() {
        owner.viewModelScope.launch {
            owner._isLoading.value = true
            owner._error.value = null
            try {
                // The detail is published before the credits are fetched, so it stays set even if
                // the credits call then fails.
                owner._selected.value = owner.tmdbRepo.api.getPersonDetail(personId, "YOUR_TMDB_API_KEY")
                val response = owner.tmdbRepo.api.getPersonCredits(personId, "YOUR_TMDB_API_KEY")
                val allCredits = response.cast ?: emptyList()
                // Credits that share an id keep only their first entry, and the rest are sorted
                // most popular first.
                val merged: List<TmdbMultiResult> = allCredits.distinctBy { it.id }
                val sorted = merged.sortedByDescending { it.popularity }
                owner._items.value = sorted
            } catch (e: Exception) {
                // A failed load is reported; a cancelled one is passed on.
                if (e is CancellationException) throw e
                owner._error.value = e.message
            } finally {
                owner._isLoading.value = false
            }
        }
    }
}
