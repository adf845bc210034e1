/*
 * Draws the loading indicator used as a grid footer: a 24 dp spinner in the theme's primary
 * colour, centred in a full-width box padded by 16 dp. As a singleton Function3 of the grid item
 * scope, composer and flags, it is the object MoviesLoadingFooterHolder wraps once.
 */
package com.app.mlounge.ui.screens.movies

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Grid item with a small progress indicator inside a full-width, padded box. */
object LoadingGridItem : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, flags: Int) {
        // The scoped content is cast to a plain three-argument function, and scope, composer and
        // flags pass through unchanged.
        androidx.compose.runtime.composableOf<(LazyGridItemScope, Composer, Int) -> Unit>(content)(scope, composer, flags)
    }

    private val content: @Composable LazyGridItemScope.() -> Unit = {
            val modifier = Modifier
            val paddingModifier = modifier.fillMaxWidth(1.0f).padding(16.dp)
            Box(paddingModifier, contentAlignment = Alignment.Center) {

            // The colour is read from MaterialTheme on each composition, so it follows the
            // surrounding theme.
            val indicatorColor = MaterialTheme.colorScheme.primary
            // The size starts from the bare Modifier, not the padded one, so the spinner takes
            // neither the box's full width nor its padding.
            CircularProgressIndicator(modifier.size(24.dp), indicatorColor)

            }
    }
}
