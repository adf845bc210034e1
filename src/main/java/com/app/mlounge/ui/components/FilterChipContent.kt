/*
 * Draws one chip's label, reading the selection from a State shared by all chips, so each chip's
 * weight follows the current selection.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * An anime type chip's text: [typeLabel], bold when [typeKey] is the [selectedType]. Compiled code
 * runs it as composable content (composer, changed).
 */
class FilterChipContent(
    private val typeKey: String,
    private val typeLabel: String,
    private val selectedType: State<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // Reading value here ties this text to the holder; the comparison is equals, so a null
        // selection leaves every chip at normal weight.
        val selected = selectedType.value == typeKey
        Text(
            typeLabel,
            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            AppColors.textPrimary,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
