/*
 * load suspends while SettingsUi.getInstalledVersionLabel reads the label through context, then
 * writes it into state so readers recompose.
 */
package com.app.mlounge.ui.screens.settings

import android.content.Context

import androidx.compose.runtime.MutableState

class VersionLabelLoader(val context: Context, val state: MutableState<String>) {

    suspend fun load() {
        val versionLabel = SettingsUi.getInstalledVersionLabel(context)
        state.value = versionLabel
    }
}
