package com.app.mlounge.ui.viewmodel

import com.app.mlounge.ui.screens.settings.SettingsValueCallback
import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.ReadBooleanPrefCoroutine(setter: SettingsValueCallback, pref: String) {
    // Reports true only when the stored sort value equals pref exactly.
    setter.invoke(prefs.sortFlow.first() == pref)
}
