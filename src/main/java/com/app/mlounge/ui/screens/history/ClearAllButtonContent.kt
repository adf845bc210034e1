/*
 * Exposes the Clear All label as a plain Function3 object. It can be passed where RowScope content
 * taking an explicit Composer and change flags is expected.
 */
package com.app.mlounge.ui.screens.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.app.mlounge.ui.theme.AppColors

/** Renders the Clear All button's label. */
object ClearAllButtonContent : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Runs the stored composable through composableOf and forwards the caller's composer and
     * changed flags unchanged.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.composableOf<(RowScope, Composer, Int) -> Unit>(content)(scope, composer, changed)
    }

    private val content: @Composable RowScope.() -> Unit = {
    Text("Clear All", color = AppColors.inverseSurface)
    }
}
