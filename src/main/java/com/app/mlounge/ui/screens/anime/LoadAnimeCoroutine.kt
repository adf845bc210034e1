/*
 * Starts AnimeDetailCoroutine for the given id on the view model's scope and returns without
 * waiting for it.
 */
package com.app.mlounge.ui.screens.anime

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.AnimeDetailCoroutine
import com.app.mlounge.ui.viewmodel.ContentViewModel
import kotlinx.coroutines.launch

fun LoadAnimeCoroutine(vm: ContentViewModel, id: String) { vm.viewModelScope.launch(block = AnimeDetailCoroutine(vm, id)) }
