/*
 * Sends SourcesViewModel's title to its titleEvents flow when invoked from a coroutine.
 */
package com.app.mlounge.ui.viewmodel

// SourcesViewModel — emit the current title
internal class EmitTitleCoroutine(
    private val vm: SourcesViewModel,
) {
    /**
     * Emitting may suspend, and it sends the title as it is at call time.
     */
    suspend operator fun invoke() {
        vm.titleEvents.emit(vm.title)
    }
}
