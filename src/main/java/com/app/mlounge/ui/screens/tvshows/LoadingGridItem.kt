/*
 * Holds the content of a lazy grid item that shows loading. It is stored as a value with a
 * LazyGridItemScope receiver, so it can be passed where grid item content is expected. It shows a
 * 24dp spinner, centered in a full-width box with 16dp padding.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Grid item showing a small centered progress indicator. */
val LoadingGridItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
