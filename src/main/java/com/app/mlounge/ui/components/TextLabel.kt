/*
 * Draws a single string in one of several looks selected by an int, letting one class serve many
 * call sites. invoke casts the stored composable content to an untyped two-argument function, runs
 * it with the composer and change flags it receives and returns Unit; the content reads text and
 * style from the instance each time it runs.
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
 * Draws one string. style selects the colour, the padding and the text style.
 */
class TextLabel(text: String, @JvmField val style: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Exposed as a plain JVM field, so Java callers read it without a getter.
     */
    @JvmField
    val text: String = text

    /**
     * The composer must be the first argument and the change flags the second.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        // Cases 2, 4 and default render identically (tertiary, padding 8 by 2). Any style outside
        // 0 to 6 therefore looks like 2.
        when (this.style) {
            // Style 0 text takes its colour from the surrounding content, so it changes with the
            // container it sits in.
            0 -> {
                    // Style 0 passes only the text and leaves every other argument at its default.
                    Text(this.text)
            }
            1 -> {
                    // trim drops leading and trailing whitespace, e.g. "  HD " shows as "HD"; an
                    // all-blank text becomes empty but still takes up its padding.
                    var label = this.text
                    // Only style 1 trims the text; every other style shows it as given.
                    label = label.trim().toString()
                    val textStyle = MaterialTheme.typography.labelSmall
                    val color = AppColors.surface
                    // Styles 1 and 3 share padding 6 by 2 and the same text style. They differ
                    // only in colour (surface here, surfaceVariant in 3).
                    Text(label, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color, style = textStyle)
            }
            // Style 4 and the default copy this body rather than share it, so editing one of the
            // three leaves the other two unchanged.
            2 -> {
                    val textStyle = MaterialTheme.typography.labelSmall
                    val color = AppColors.tertiary
                    val modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                    val label = this.text
                    Text(label, modifier, color, style = textStyle)
            }
            // Like style 1 but untrimmed, so surrounding spaces take up room inside the 6 by 2
            // padding.
            3 -> {
                    val textStyle = MaterialTheme.typography.labelSmall
                    val color = AppColors.surfaceVariant
                    val modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                    val label = this.text
                    Text(label, modifier, color, style = textStyle)
            }
            4 -> {
                    val textStyle = MaterialTheme.typography.labelSmall
                    val color = AppColors.tertiary
                    val modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                    val label = this.text
                    Text(label, modifier, color, style = textStyle)
            }
            // With no style, size and font come from the surrounding text style, unlike styles 1
            // to 4, which use labelSmall.
            5 -> {
                    val color = AppColors.scrim
                    val label = this.text
                    // Styles 5 and 6 set a colour but pass no modifier and no text style. They
                    // differ only in scrim versus surface.
                    Text(label, color = color)
            }
            6 -> {
                    val color = AppColors.surface
                    val label = this.text
                    Text(label, color = color)
            }
            else -> {
                    val textStyle = MaterialTheme.typography.labelSmall
                    val color = AppColors.tertiary
                    val modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
                    val label = this.text
                    Text(label, modifier, color, style = textStyle)
            }
        }
    }
}
