package com.app.mlounge.ui.viewmodel

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore

/**
 * Suspends until DataStore has stored the value, unlike the launched setBooleanPref.
 */
suspend fun PrefsViewModel.SetBooleanPrefCoroutine(v: Boolean) {
    prefs.context.dataStore.edit { it[prefs.booleanPref] = v }
}
