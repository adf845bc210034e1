/*
 * Draws the badge's rating text in bold white at the small label size, with the number formatted
 * the same on every device.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

/** The rating badge's text, "★ 7.5" (one decimal). Compiled code runs it as composable content. */
class RatingBadgeContent(private val kind: Int, private val rating: Double) : (Composer, Int) -> Unit {
    /**
     * Locale.US keeps the decimal point a dot, and %.1f rounds to one place, e.g. 7.46 gives "★
     * 7.5" and 8 gives "★ 8.0".
     */
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Text(
            "★ " + String.format(Locale.US, "%.1f", rating),
            Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
