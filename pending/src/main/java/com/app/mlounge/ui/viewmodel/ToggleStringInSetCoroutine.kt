package com.app.mlounge.ui.viewmodel

import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.local.prefs.dataStore
import kotlinx.coroutines.flow.first

suspend fun PrefsViewModel.ToggleStringInSetCoroutine(v: String) {
    val cur = prefs.favoritesFlow.first()
    // Removes v if present, otherwise adds it, so two calls restore the set.
    val n = if (v in cur) cur - v else cur + v
    prefs.context.dataStore.edit { it[prefs.favorites] = n }
}
