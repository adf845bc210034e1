/*
 * Hides the software keyboard, but only while the given visibility flag is set; the flag itself is
 * left unchanged.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Acts only while kodiKeyboardVisible is true; a null controller does nothing.
 */
suspend fun hideKeyboard(softwareKeyboardController: SoftwareKeyboardController?, kodiKeyboardVisible: MutableState<Boolean>) {
    if (kodiKeyboardVisible.value) {
        softwareKeyboardController?.hide()
    }
}
