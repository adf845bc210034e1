package com.app.mlounge.ui.viewmodel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.ReadBooleanPrefCoroutine(setter: (Any?) -> Unit, pref: String) {
    // Reports true only when the stored sort value equals pref exactly.
    setter.invoke(prefs.adultPin.first() == pref)
}

/**
 * Reports whether the stored value matches, as a coroutine body.
 */
class ReadBooleanPrefCoroutine(private val viewModel: PrefsViewModel, private val setter: (Any?) -> Unit, private val pref: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ReadBooleanPrefCoroutine(setter, pref)
    }
}
