/*
 * Runs one channel search with the search text, provider, group and a limit of 200. On success it
 * stores the channels, with null stored as empty. On failure it keeps the old channels and sets
 * the error message. Loading is always reset at the end.
 */
package com.app.mlounge.ui.viewmodel

suspend fun ChannelsViewModel.SearchChannelsCoroutine() {
    mutableLoading.value = true
    mutableError.value = null
    try {
        // Blank search text still queries with "a"
        val q = mutableSearchText.value.takeIf { it.isNotBlank() } ?: "a"
        val resp = chqRepo.api.searchChannels(
            q,
            mutableSelectedProvider.value,
            mutableSelectedGroup.value,
            200
        )
        mutableChannels.value = resp.channels ?: emptyList()
    } catch (e: Exception) { mutableError.value = e.message ?: "Failed to load channels" }
    finally { mutableLoading.value = false }
}
