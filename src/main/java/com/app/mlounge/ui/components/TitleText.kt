/*
 * Draws a bold title whose colour is chosen to contrast with labelColor: labelColor itself is
 * never used as the text colour, only compared against the theme's tertiary colour.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * Draws title with horizontal padding 24, vertical padding 12 and a text style read through the
 * composer.
 */
class TitleText(val labelColor: Color, @JvmField val title: String) : Function2<Any?, Any?, Any?> {

    /**
     * The composer must come first and the change flags second; the result is always Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    /**
     * Color equality is exact on the packed value, so a tertiary with a different alpha, e.g.
     * tertiary.copy(alpha = 0.5f), counts as another colour and gets surface.
     */
    private val content: @Composable () -> Unit = {
            val padding = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
            val tertiary = AppColors.tertiary
            // The color is picked on each recomposition. A labelColor equal to AppColors.tertiary
            // gets white, and any other value gets AppColors.surface.
            val color = if (this.labelColor == tertiary) Color.White
                    else AppColors.surface
            val style = MaterialTheme.typography.bodyMedium
            val weight = FontWeight.Bold
            Text(this.title, padding, color, fontWeight = weight, style = style)
    }
}
