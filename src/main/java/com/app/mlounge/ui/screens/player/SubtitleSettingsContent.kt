/*
 * Lays out the subtitle settings card as a column: a header with a close button, a size stepper,
 * colour and background choice chips, and an offset stepper with a reset. Every value arrives as a
 * constructor parameter and every change leaves through a callback, so the caller must rebuild the
 * card with new values to show a change. Stepper buttons are action objects that carry the value
 * they were built with.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * The subtitle settings card: text size ([size], stepped by [onSizeChange] between 10 and 36),
 * text colour ([textColors] as label/ARGB pairs, [textColor] the chosen index), background
 * ([backgrounds], [background]) and the time offset ([offsetMs], stepped by 250 ms through
 * [onOffsetChange], Reset to 0). [onDismiss] closes it.
 */
class SubtitleSettingsContent(
    val onDismiss: () -> Unit,
    val onSizeChange: (Any?) -> Any?,
    val size: Float,
    val textColors: List<*>,
    val textColor: Int,
    val onTextColor: (Any?) -> Any?,
    val backgrounds: List<*>,
    val background: Int,
    val onBackground: (Any?) -> Any?,
    val onOffsetChange: (Any?) -> Any?,
    val offsetMs: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Runs the card's content with the caller's column scope, composer and changed flags.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.composableOf<(ColumnScope, Composer, Int) -> Unit>(content)(scope, composer, changed)
    }

    @Composable
    private fun Stepper(title: String, value: String, minus: () -> Unit, minusIcon: PlayerIconLambda, plus: () -> Unit, plusIcon: PlayerIconLambda, reset: (() -> Unit)?) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = Color.White)
            @Suppress("UNCHECKED_CAST")
            IconButton(minus, content = minusIcon as @Composable () -> Unit)
            Text(value, color = Color.White)
            @Suppress("UNCHECKED_CAST")
            IconButton(plus, content = plusIcon as @Composable () -> Unit)
            @Suppress("UNCHECKED_CAST")
            if (reset != null) TextButton(reset) { (PlayerIconLambda.resetIcon as @Composable () -> Unit)() }
        }
    }

    @Composable
    private fun Choices(title: String, options: List<*>, selected: Int, onSelect: (Any?) -> Any?) {
        Text(title, Modifier.padding(start = 16.dp, top = 8.dp), color = Color.White)
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEachIndexed { index, option ->
                Text(
                    (option as Pair<*, *>).first as String,
                    Modifier.clip(RoundedCornerShape(8.dp))
                        .background(if (index == selected) AppColors.tertiary.copy(alpha = 0.3f) else AppColors.primaryContainer)
                        .clickable(onClick = IntValueAction(onSelect, index, 0) as () -> Unit)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Subtitle settings", Modifier.weight(1f), color = Color.White)
            IconButton(onDismiss, content = PlayerIconLambda.closeButton as @Composable () -> Unit)
        }
        Stepper("Size", size.toInt().toString(), SizeStepAction(onSizeChange, size, 0) as () -> Unit, PlayerIconLambda.decreaseSizeIcon,
            SizeStepAction(onSizeChange, size, 1) as () -> Unit, PlayerIconLambda.increaseSizeIcon, null)
        Choices("Text colour", textColors, textColor, onTextColor)
        Choices("Background", backgrounds, background, onBackground)
        Stepper("Offset", String.format(java.util.Locale.US, "%+.2f s", offsetMs / 1000f), OffsetStepAction(onOffsetChange, offsetMs, 0) as () -> Unit,
            PlayerIconLambda.decreaseIcon, OffsetStepAction(onOffsetChange, offsetMs, 1) as () -> Unit, PlayerIconLambda.increaseIcon) { onOffsetChange(0L) }
    }
}
