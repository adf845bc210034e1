/*
 * Shows a sheet that asks whether to watch or download a title, and reports the choice through
 * onWatch or onDownload. Mode 0 builds the content directly: the title, a prompt line, then a row
 * with the two buttons. Any other mode puts a rounded surface around that same content by calling
 * this function again with mode 0, so only one level of wrapping is ever added.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * Watch / Download choice for [title]. Mode 0 draws the column with the title and both buttons;
 * any other mode wraps that column in a rounded surface.
 */
@Composable
fun ActionSheetContent(
    title: String,
    onWatch: () -> Unit,
    onDownload: () -> Unit,
    mode: Int
) {
    when (mode) {
        // Both the direct case and the wrapped case end up here, so layout changes made in this
        // branch show up in every mode.
        0 -> {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Long titles are cut at two lines and end in an ellipsis, so the buttons below
                // keep their place.
                Text(
                    text = title,
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "What would you like to do?",
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(20.dp))
                // Both buttons have weight 1f, so each takes half the row width left after the
                // 12dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    ActionSheetButton("Watch", Icons.Filled.PlayArrow, onWatch, Modifier.weight(1f))
                    ActionSheetButton("Download", Icons.Filled.Download, onDownload, Modifier.weight(1f))
                }
            }
        }
        else -> {
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = AppColors.surface
            ) {
                // This call passes 0, so it takes the direct branch and cannot recurse again.
                ActionSheetContent(title, onWatch, onDownload, 0)
            }
        }
    }
}
