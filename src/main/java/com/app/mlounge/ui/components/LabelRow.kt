/*
 * Draws a label in one of two forms chosen by variant. Variant 0 gives padded text, highlighted
 * when selectedValue equals text. Any other value gives a row of text plus a drop-down arrow,
 * highlighted whenever selectedValue is non-null. invoke() forwards its composer and changed
 * arguments to the content lambda, called as a two-argument function.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

class LabelRow(
    val variant: Int,
    val selectedValue: String?,
    val text: String
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
    }

    private val content: @Composable () -> Unit = {
        val modifier = Modifier
        when (variant) {
            0 -> {
                    val style = MaterialTheme.typography.labelMedium
                    // For example, text "All" with selectedValue "All" is drawn tertiary, while a
                    // selectedValue of "Other" or null leaves it surface.
                    val color = if (selectedValue == text) AppColors.tertiary else AppColors.surface
                    val padded = modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                    Text(text, padded, color, style = style)
            }
            else -> {
                    // This padded modifier is applied to the row, so the Text below gets none.
                    val label = modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                    val key = Alignment.CenterVertically
                    // Children sit 4 dp apart and are centered vertically.
                    Row(label, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = key) {
                    val style = MaterialTheme.typography.labelMedium
                    // Here any non-null selection, even one unlike text, tints both the text and
                    // the 16 dp arrow tertiary.
                    val color = if (selectedValue != null) AppColors.tertiary else AppColors.surface
                    Text(text, color = color, style = style)
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        null,
                        modifier.size(16.dp),
                        if (selectedValue != null) AppColors.tertiary else AppColors.surface,
                    )
                    }
            }
        }
    }
}
