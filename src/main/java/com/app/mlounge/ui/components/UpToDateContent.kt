/*
 * Draws the up-to-date dialog as a function object that Compose can call. Kind 0 draws the padded
 * message column. Any other kind draws a rounded card whose content is a kind 0 instance built
 * from the same onConfirm and state. invoke passes the composer and change flags straight to the
 * stored composable lambda. The OK button's action is a DismissAction kept in the composer's slot
 * table, so each recomposition reuses it until onConfirm changes.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

class UpToDateContent(
    private val onConfirm: () -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
    }

    private val content: @Composable () -> Unit = {
        when (kind) {
            // Message column: title, version text and OK button
            0 -> {
                // The composer is held here because the caching steps below read and write its
                // slot table directly rather than through remember.
                val composer = currentComposer
                    val companion = Modifier
                    val paddedModifier = companion.padding(24.dp)
                    val alignment = Alignment.CenterHorizontally
                    Column(paddedModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = alignment) {

                    val titleStyle = MaterialTheme.typography.titleMedium
                    val boldWeight = FontWeight.Bold
                    Text("You're Up To Date", color = AppColors.outline, fontWeight = boldWeight,
                        style = titleStyle)
                    Spacer(companion.height(8.dp))

                    val bodyStyle = MaterialTheme.typography.bodySmall
                    val bodyColor = AppColors.surface
                    Text("CinemaHQ v5.9 is the latest version.", color = bodyColor,
                        style = bodyStyle)
                    Spacer(companion.height(16.dp))

                    // This replace group brackets the single cached slot, so the slot keeps its
                    // position across recompositions.
                    composer.startReplaceGroup(503301181)
                    val changed = composer.changed(onConfirm)
                    var remembered = composer.rememberedValue()
                    // A new DismissAction is built only when onConfirm changed or the slot is
                    // still empty. Otherwise later passes reuse the cached instance, and the
                    // button gets the same lambda each time.
                    if (changed || remembered === Composer.Empty) {
                        remembered = DismissAction(onConfirm, state, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceGroup()
                    // This cast holds because the slot either already held an earlier
                    // DismissAction or was just filled with a new one above.
                    @Suppress("UNCHECKED_CAST")
                    androidx.customview.widget.UiHelpers.DialogTextButton("OK", bodyColor, remembered as () -> Unit)
                    }
            }

            // Card that hosts the message column
            else -> {
                    // The card supplies the 16 dp rounded corners and background, and the kind 0
                    // column inside adds its own 24 dp padding.
                    val shape = RoundedCornerShape(16.dp)
                    val cardColor = AppColors.cardBackground
                    // rememberComposableLambda keeps one lambda instance under this fixed key
                    // across recompositions, so Surface receives the same content object each pass
                    // while the kind 0 block still draws with the current onConfirm and state.
                    Surface(shape = shape, color = cardColor,
                        content = androidx.compose.runtime.internal.rememberComposableLambda(-165668554, true, UpToDateContent(onConfirm, state, 0)) as @Composable () -> Unit)
            }
        }
    }
}
