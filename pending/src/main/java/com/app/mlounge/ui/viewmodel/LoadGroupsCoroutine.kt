package com.app.mlounge.ui.viewmodel

suspend fun ChannelsViewModel.LoadGroupsCoroutine() {
    try {

        // A null groups field clears the list, but a failure leaves it unchanged.
        mutableGroups.value = chqRepo.api.getChannelGroups(mutableSelectedGroup.value).groups ?: emptyList()
    } catch (e: Exception) {}
}
