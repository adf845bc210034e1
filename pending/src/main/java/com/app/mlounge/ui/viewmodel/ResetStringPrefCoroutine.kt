package com.app.mlounge.ui.viewmodel

private suspend inline fun SettingsViewModel.resetStringPref(
    value: String,
) {
    prefs.setStringSetting(value)
    // The boolean is set to true only after the string write returns.
    prefs.setBooleanSetting(true)
}
