package com.app.mlounge.ui.screens.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.app.mlounge.ui.theme.AppColors

/** Renders the Clear All button's label. */
@Composable
fun RowScope.ClearAllButtonContent() {
    // The label is a literal string, not a string resource.
    Text("Clear All", color = AppColors.inverseSurface)
}
