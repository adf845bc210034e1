/*
 * Acts as a one-argument callback whose kind selects its behaviour. Kind 0 ignores the argument
 * and returns a ScreenDisposeResult for the view model. Any other kind stores the argument as the
 * query and reruns the search.
 */
package com.app.mlounge.ui.screens.adult

import com.app.mlounge.ui.viewmodel.AdultViewModel

class SearchCallback(private val viewModel: AdultViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> androidx.activity.compose.ScreenDisposeResult(10, viewModel)
        else -> {
            // The argument must be a String; anything else, including null, throws here before the
            // search runs.
            viewModel._query.value = value as String
            viewModel.searchPorn()
            Unit
        }
    }
}
