package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Q0
import androidx.compose.runtime.Composer
import com.app.mlounge.ui.theme.AppColors

/** Button labels: confirm and cancel for text buttons, retry for a button. */
class DialogButtonContent(val kind: Int) :
    (L, q, Int) -> Unit {
    /**
     * Each branch calls Q() and emits nothing only when flags masked with 0x11 equal 16 and D() is
     * true. Otherwise it emits its label.
     */
    override fun invoke(scope: RowScope, composer: q, flags: Int) {
        when (kind) {
            0 -> {
                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    Q0.b(
                        "Confirm", null, AppColors.tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }
            1 -> {
                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    Q0.b(
                        "Cancel", null, AppColors.surface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066,
                    )
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.D()) {
                    composer.Q()
                } else {
                    // Retry passes 0L for colour, unlike Confirm and Cancel. Its trailing flag
                    // values differ from theirs, so keep them matched to the arguments.
                    Q0.b(
                        "Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070,
                    )
                }
            }
        }
    }

    /**
     * Instances hold only kind, so one shared object per label is reused everywhere. Any kind
     * other than 0 or 1 renders Retry.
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
