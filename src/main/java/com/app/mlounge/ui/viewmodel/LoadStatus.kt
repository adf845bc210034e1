package com.app.mlounge.ui.viewmodel

/** Where one provider's search stands on the sources screen. */
enum class LoadStatus { SEARCHING, DONE, FAILED }
