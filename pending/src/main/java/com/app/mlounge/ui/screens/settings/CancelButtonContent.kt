package com.app.mlounge.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Q0
import androidx.compose.runtime.Composer
import com.app.mlounge.ui.theme.AppColors

// Content of a dialog's Cancel text button; every variant draws the same label.
class CancelButtonContent(
    val variant: Int,
) : Function3<RowScope, q, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: q,
        changed: Int,
    ) {
        when (variant) {
            0 ->
                if ((changed and 0x11) != 0x10 || !composer.D()) {
                    Q0.b("Cancel", null, AppColors.tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.Q()
                }
            1 ->
                if ((changed and 0x11) != 0x10 || !composer.D()) {
                    Q0.b("Cancel", null, AppColors.tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.Q()
                }
            2 ->
                if ((changed and 0x11) != 0x10 || !composer.D()) {
                    Q0.b("Cancel", null, AppColors.tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.Q()
                }
            else ->
                if ((changed and 0x11) != 0x10 || !composer.D()) {
                    Q0.b("Cancel", null, AppColors.tertiary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                } else {
                    composer.Q()
                }
        }
    }

    companion object {
        val FIRST_VARIANT = CancelButtonContent(0)
        val SECOND_VARIANT = CancelButtonContent(1)
        val THIRD_VARIANT = CancelButtonContent(2)
        val FOURTH_VARIANT = CancelButtonContent(3)
    }
}
