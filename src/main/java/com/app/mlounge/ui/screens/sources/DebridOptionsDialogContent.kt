package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.DebridProvider

/**
 * The debrid picker's dialog body: one row per logged-in service ([options]); picking one hands it
 * to [onSelect], Cancel calls [onDismiss].
 */
class DebridOptionsDialogContent(
    val options: List<*>,
    val onDismiss: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        Column(
            Modifier.width(320.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.SurfaceVariant).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Choose debrid service", color = AppColors.TextPrimary, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            options.forEach { option ->
                Text(
                    (option as DebridProvider).displayName,
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(AppColors.Surface)
                        .clickable { onSelect(option) }.padding(14.dp),
                    color = AppColors.TextPrimary,
                )
                Spacer(Modifier.height(8.dp))
            }
            TextButton(onDismiss) { Text("Cancel", color = AppColors.surface) }
        }
    }
}
