/*
 * Supplies the text inside a dialog's two buttons: okButton shows "OK" in the tertiary color and
 * cancelButton shows "Cancel" in the surface color. Both are shared instances, and invoke passes
 * the scope, composer and changed flags unchanged to the content lambda chosen by kind.
 */
package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.app.mlounge.ui.theme.AppColors

class DialogButtonContent(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    companion object {
        @JvmField val okButton = DialogButtonContent(0)
        @JvmField val cancelButton = DialogButtonContent(1)
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.composableOf<(RowScope, Composer, Int) -> Unit>(content)(scope, composer, changed)
    }

    private val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            // Any kind other than 0 falls through to the Cancel text.
            0 ->
                Text(
                    "OK",
                    color = AppColors.tertiary,
                )
            else ->
                Text(
                    "Cancel",
                    color = AppColors.surface,
                )
        }
    }
}
