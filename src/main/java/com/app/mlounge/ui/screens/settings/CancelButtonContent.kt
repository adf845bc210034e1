/*
 * Adapts a Compose content lambda that draws a dialog's Cancel label to the plain (RowScope,
 * Composer, Int) function shape, so it can be passed where a raw function object is expected.
 * invoke forwards the row scope, composer and change flags unchanged to the stored content lambda.
 * Each settings dialog uses one of the four shared companion instances rather than building a new
 * lambda.
 */
package com.app.mlounge.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.app.mlounge.ui.theme.AppColors

// Content of a dialog's Cancel text button; every variant draws the same label.
class CancelButtonContent(
    val variant: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.composableOf<(RowScope, Composer, Int) -> Unit>(content)(rowScope, composer, changed)
    }

    private val content: @Composable RowScope.() -> Unit = {
        when (variant) {
            0 ->
                    Text("Cancel", color = AppColors.tertiary)
            1 ->
                    Text("Cancel", color = AppColors.tertiary)
            2 ->
                    Text("Cancel", color = AppColors.tertiary)
            else ->
                    Text("Cancel", color = AppColors.tertiary)
        }
    }

    /**
     * The variant number only selects a branch of the when, and every branch draws the same text
     * and color.
     */
    companion object {
        @JvmField val ASPECT_RATIO = CancelButtonContent(0)
        @JvmField val CONTROLS_OPACITY = CancelButtonContent(1)
        @JvmField val SELECT_PLAYER = CancelButtonContent(2)
        @JvmField val CUSTOM_PLAYER = CancelButtonContent(3)
    }
}
