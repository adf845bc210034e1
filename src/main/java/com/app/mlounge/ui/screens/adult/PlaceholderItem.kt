/*
 * Draws a loading cell for a lazy grid: a full-width box padded by 16 dp, with a 24 dp circular
 * progress indicator centred in it and tinted with the theme's tertiary colour. The object holds
 * no state, so one instance serves every placeholder cell.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/** Grid item showing a small progress indicator inside a padded box. */
object PlaceholderItem : Function3<LazyGridItemScope, Composer, Int, Unit> {
    /**
     * The changed bits are never consulted; the cell is composed through the stored content lambda
     * with the grid scope as its receiver.
     */
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        composer.compose { content(scope) }
    }

    private val content: @Composable LazyGridItemScope.() -> Unit = {
            val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
            Box(modifier, contentAlignment = Alignment.Center) {
            val indicatorColor = AppColors.tertiary
            CircularProgressIndicator(Modifier.size(24.dp), indicatorColor)
            }
    }
}
