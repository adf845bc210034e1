/*
 * Provides two fixed texts of a PIN dialog as untyped two-argument function objects. invoke casts
 * the stored composable content and runs it with the composer and change flags it receives, then
 * returns Unit; slot alone picks the text.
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
 * Dialog text for the PIN confirmation. slot 0 gives the title; any other slot gives the "Okay"
 * label.
 */
class PinConfirmContent(@JvmField val slot: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The composer must come first and the change flags second, matching the cast below.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        when (this.slot) {
            0 -> {
                    // The title passes only its text, so colour, style and layout come from the
                    // dialog's defaults.
                    Text("Confirm PIN")
            }
            else -> {
                    // Unlike the title, this label sets its own layout, outline colour, text style
                    // and a centred alignment.
                    val modifier = Modifier.padding(vertical = 14.dp).fillMaxWidth(1.0f)
                    val textStyle = MaterialTheme.typography.titleSmall
                    val color = AppColors.outline
                    // TextAlign.Center only shows because the modifier above fills the width; a
                    // text sized to its content has no room to centre in.
                    Text("Okay", modifier, color, textAlign = TextAlign.Center, style = textStyle)
            }
        }
    }

    companion object {
        /**
         * Shared slot-0 instance. It holds only a final int, so one instance serves every caller.
         */
        @JvmField
        val CONFIRM_TEXT = PinConfirmContent(0)
    }
}
