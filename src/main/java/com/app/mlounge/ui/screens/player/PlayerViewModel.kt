package com.app.mlounge.ui.screens.player

import com.app.mlounge.ui.viewmodel.PrefsViewModel

/**
 * The player options list's view model: the same settings view model that the settings screen's
 * PlayerOptions content takes, so the Hilt graph creates it.
 */
typealias PlayerViewModel = PrefsViewModel
