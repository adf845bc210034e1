/*
 * Supplies the text shown inside dialog buttons as row content: one shared instance per kind is
 * passed wherever a RowScope content lambda is expected, and invoking it runs a stored composable
 * lambda that picks the label from kind.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.app.mlounge.ui.theme.AppColors

/** Button labels: confirm and cancel for text buttons, retry for a button. */
class DialogButtonContent(val kind: Int) :
    (RowScope, Composer, Int) -> Unit {
    /**
     * Each branch emits its label; the plugin-made content lambda skips it when nothing changed.
     */
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Forwards the scope, composer and flags unchanged to the stored content lambda, so the
        // label composes within the caller's current group.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.composableOf<(RowScope, Composer, Int) -> Unit>(content)(scope, composer, flags)
    }

    private val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> {
                    Text(
                        "Confirm", color = AppColors.tertiary,
                    )
            }
            1 -> {
                    Text(
                        "Cancel", color = AppColors.surface,
                    )
            }
            else -> {
                    Text(
                        "Retry",
                    )
            }
        }
    }

    /**
     * Shared instances: kind 0 gives Confirm in the tertiary color, kind 1 gives Cancel in the
     * surface color, and any other kind gives Retry in the default text color.
     */
    companion object {
        @JvmField
        val CONFIRM = DialogButtonContent(0)

        @JvmField
        val CANCEL = DialogButtonContent(1)

        @JvmField
        val RETRY = DialogButtonContent(2)
    }
}
