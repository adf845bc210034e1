package com.app.mlounge.ui.screens.adult

import com.app.mlounge.ui.viewmodel.CatalogViewModel2

class SearchCallback(private val viewModel: CatalogViewModel2, private val ordinal: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (ordinal) {
        0 -> androidx.activity.compose.ScreenDisposeResult(10, viewModel)
        else -> {
            // A non-String value throws here; the query is set before search() runs.
            viewModel._query.value = value as String
            viewModel.searchPorn()
            Unit
        }
    }
}
