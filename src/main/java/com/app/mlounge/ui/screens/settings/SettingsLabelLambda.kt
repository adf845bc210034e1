package com.app.mlounge.ui.screens.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.app.mlounge.ui.theme.AppColors

/**
 * Four shared instances, one per label. Variants 0 to 2 are matched exactly, and every other value
 * falls to the default, which renders "Custom Player".
 */
class SettingsLabelLambda(
    /**
     * The variant is fixed at construction, so each instance always renders the same label.
     */
    @JvmField val variant: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        val label: String
        val color = AppColors.outline
        when (this.variant) {
            0 -> {
                    label = "Aspect Ratio"
                    // All four branches pass identical arguments apart from the label text, so a
                    // style change must be repeated in each.
                    Text(label, color = color)
            }
            1 -> {
                    label = "Controls Opacity"
                    Text(label, color = color)
            }
            2 -> {
                    label = "Select Player"
                    Text(label, color = color)
            }
            else -> {
                    label = "Custom Player"
                    Text(label, color = color)
            }
        }
    }

    companion object {
        @JvmField val aspectRatio = SettingsLabelLambda(0)
        @JvmField val controlsOpacity = SettingsLabelLambda(1)
        @JvmField val selectPlayer = SettingsLabelLambda(2)
        @JvmField val customPlayer = SettingsLabelLambda(3)
    }
}
