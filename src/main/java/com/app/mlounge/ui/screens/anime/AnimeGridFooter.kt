/*
 * Provides a lazy-grid item that shows a 24 dp progress spinner in the tertiary theme colour,
 * centred in a full-width box with 16 dp padding on every side.
 */
package com.app.mlounge.ui.screens.anime

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * Held as a value so it can be passed straight to a grid's item content.
 */
val AnimeGridFooter: @Composable LazyGridItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(24.dp), color = AppColors.tertiary) }
}
