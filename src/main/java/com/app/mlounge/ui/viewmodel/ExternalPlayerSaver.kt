/*
 * Saves the picked external player as a coroutine body: invoke ignores its scope and writes
 * packageName under EXTERNAL_PLAYER_PACKAGE in one prefs.edit call, replacing any earlier choice
 * under that key.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.local.prefs.PreferenceKeys
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the chosen external player's package, as a coroutine body.
 */
class ExternalPlayerSaver(private val viewModel: PrefsViewModel, private val packageName: String, private val appName: String, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The player flow reads the package; the name is only shown in the dialog.
        viewModel.prefs.edit { it[PreferenceKeys.EXTERNAL_PLAYER_PACKAGE] = packageName }
    }
}
