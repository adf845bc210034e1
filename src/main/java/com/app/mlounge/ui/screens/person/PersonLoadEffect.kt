/*
 * Starts loading a person's details by launching PersonDetailLoader for the given personId in the
 * view model's scope. The suspend overload wraps that same call for the screen's effect block.
 */
package com.app.mlounge.ui.screens.person

import androidx.lifecycle.viewModelScope

import com.app.mlounge.ui.viewmodel.PersonDetailLoader
import com.app.mlounge.ui.viewmodel.TmdbViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Returns at once without waiting for the load. The load runs until it finishes or the view
 * model's scope is cancelled, and every call launches another load.
 */
fun PersonLoadEffect(viewModel: TmdbViewModel, personId: Int) {
    viewModel.viewModelScope.launch(block = PersonDetailLoader(viewModel, personId))
}

/** The same load as the person screen's LaunchedEffect block, keyed on [personId]. */
@Suppress("UNUSED_PARAMETER")
fun PersonLoadEffect(viewModel: TmdbViewModel, personId: Int, completion: Continuation<Unit>?): suspend (CoroutineScope) -> Unit =
    { PersonLoadEffect(viewModel, personId) }
