/*
 * Replaces the group list with the groups the API returns for the selected provider. A null list
 * becomes empty, and any exception leaves the previous groups in place.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ChannelsViewModel.LoadGroupsCoroutine() {
    try {

        mutableGroups.value = chqRepo.api.getChannelGroups(mutableSelectedProvider.value).groups ?: emptyList()
    } catch (e: Exception) {}
}

/**
 * Loads the channel groups, as a coroutine body.
 */
class LoadGroupsCoroutine(private val viewModel: ChannelsViewModel, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the same group load as a suspend function value that takes a scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.LoadGroupsCoroutine()
    }
}
