/*
 * Holds one stateless composable with a LazyGridItemScope receiver, so it can be handed directly
 * to a lazy grid as the content of a loading item.
 */
package com.app.mlounge.ui.screens.games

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

// Centred progress indicator used as a grid item
internal val GameGridLoader: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The box fills the cell width with 16dp padding, so the 24dp spinner stays centred
        // whatever the column width.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.primary
        )
    }
}
