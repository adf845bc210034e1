/*
 * Draws a full-width box with 16 dp padding that holds a 24 dp tall circular progress spinner in
 * the theme's tertiary color, used as a single lazy grid item.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

val SearchHeaderItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(16.dp)) {
        // No progress value is passed, so the spinner is indeterminate.
        CircularProgressIndicator(
            modifier = Modifier.height(24.dp),
            color = AppColors.tertiary
        )
    }
}
