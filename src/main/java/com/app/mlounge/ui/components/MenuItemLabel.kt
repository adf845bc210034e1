/*
 * Draws one dropdown entry's text, with colour and weight both decided by whether its key equals
 * the current selection.
 */
package com.app.mlounge.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.text.font.FontWeight
import com.app.mlounge.ui.theme.AppColors

/**
 * A dropdown item's text: [label], bold in the accent colour when [key] is the current
 * [selection]. Compiled code runs it as composable content (composer, changed).
 */
class MenuItemLabel(
    private val label: String?,
    private val key: Any?,
    private val selection: Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // equals treats two nulls as equal, so a null key with a null selection counts as
        // selected; a null label shows as empty text.
        val selected = key == selection
        Text(
            label ?: "",
            color = if (selected) AppColors.tertiary else AppColors.surface,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
