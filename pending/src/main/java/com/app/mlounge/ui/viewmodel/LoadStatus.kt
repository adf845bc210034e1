package com.app.mlounge.ui.viewmodel

/**
 * Load state of one provider or server row on the sources screen.
 */
enum class LoadStatus { SEARCHING, DONE, FAILED }
