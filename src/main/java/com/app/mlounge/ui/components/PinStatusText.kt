/*
 * Draws one of three PIN-area labels (a title, an 18+ badge or a connection indicator), with style
 * choosing the label and the boolean choosing its text or colour. invoke runs the stored
 * composable with the composer and change flags it was handed and returns Unit.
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
 * Draws a PIN-related label. isConfirm means something different in each style.
 */
class PinStatusText(@JvmField val style: Int, @JvmField val isConfirm: Boolean) : Function2<Any?, Any?, Any?> {

    /**
     * The composer must come first and the change flags second.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    /**
     * label is set only in the last branch, where both arms of the if assign it before Text reads
     * it.
     */
    private val content: @Composable () -> Unit = {
        val label: String
        // Only 0 and 1 are matched; every other style shows the connection status text.
        when (this.style) {
            // This branch passes no modifier or style, so the text takes its surroundings'
            // defaults.
            0 -> {
                    // isConfirm true gives "Enter PIN", false gives "PIN".
                    Text(if (this.isConfirm) "Enter PIN" else "PIN")
            }
            1 -> {
                    val textStyle = MaterialTheme.typography.labelMedium
                    // The "18+" label always shows. isConfirm only changes its colour between
                    // errorContainer and surface.
                    val color = if (this.isConfirm) AppColors.errorContainer else AppColors.surface
                    // Its 12 by 8 padding is wider than the connection label's 8 by 4.
                    Text("18+", Modifier.padding(horizontal = 12.dp, vertical = 8.dp), color, style = textStyle)
            }
            else -> {
                    // Here the flag is read as a connection state: true shows "Connected" in
                    // surfaceVariant, false shows "Not Connected" in scrim.
                    val connected = this.isConfirm
                    if (connected) {
                        label = "Connected"
                    }
                    else {
                        label = "Not Connected"
                    }
                    val textStyle = MaterialTheme.typography.labelSmall
                    // Text and colour come from separate checks of the same value, so they always
                    // agree.
                    val color = if (connected) AppColors.surfaceVariant else AppColors.scrim
                    Text(label, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color, style = textStyle)
            }
        }
    }
}
