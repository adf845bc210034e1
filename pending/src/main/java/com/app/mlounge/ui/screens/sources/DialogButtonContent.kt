package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Q0
import androidx.compose.runtime.Composer

import com.app.mlounge.ui.theme.AppColors

/**
 * Each instance holds only kind, so the two shared instances below cover every use.
 */
class DialogButtonContent(val kind: Int) : Function3<RowScope, q, Int, Unit> {
    companion object {
        val okButton = DialogButtonContent(0)
        val cancelButton = DialogButtonContent(1)
    }

    override fun invoke(scope: RowScope, composer: q, changed: Int) {
        when (kind) {
            // The body is skipped only when bit 0x10 of changed is set, bit 0x01 is clear and
            // composer.D() returns true.
            0 -> if ((changed and 0x11) == 16 && composer.D()) {
                composer.Q()
            } else {
                Q0.b(
                    "OK",
                    null,
                    AppColors.tertiary,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
            }
            else -> if ((changed and 0x11) == 16 && composer.D()) {
                composer.Q()
            } else {
                Q0.b(
                    "Cancel",
                    null,
                    AppColors.surface,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    390,
                    0,
                    131066,
                )
            }
        }
    }
}
