package com.app.mlounge.ui.components

import androidx.compose.material3.Q0
import androidx.compose.material3.V0
import androidx.compose.material3.W0
import com.app.mlounge.ui.theme.AppColors

class LabelRow(
    val variant: Int,
    val selectedValue: String?,
    val text: String
) : (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val modifier = androidx.compose.ui.n.b
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                // Drawing is skipped only when the low two bits of changed are exactly 2 and D()
                // returns true. Values 0, 1 and 3 always draw.
                if ((changed and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    val style = (composer.k(W0.a) as V0).n
                    // text is non-null, so a null selectedValue never highlights. Only an exact
                    // string match does.
                    val color = if (selectedValue == text) AppColors.tertiary else AppColors.surface
                    val padded = androidx.compose.foundation.layout.a.o(modifier, 12, 8)
                    Q0.b(text, padded, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528)
                }
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    // This padded modifier is applied to the row through ui.a.d, so the Text below
                    // gets null instead.
                    val label = androidx.compose.foundation.layout.a.o(modifier, 12, 8)
                    val key = androidx.compose.ui.b.y
                    val arrangement = androidx.compose.foundation.layout.h.a
                    val rowPolicy = androidx.compose.foundation.layout.I.a(
                        androidx.compose.foundation.layout.e(4),
                        key,
                        composer,
                        54
                    )
                    val compositeKeyHash = composer.P
                    val compositionLocalMap = composer.m()
                    val materialized = androidx.compose.ui.a.d(composer, label)
                    val nodeFactory = androidx.compose.ui.node.f.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    androidx.compose.runtime.d.P(composer, rowPolicy, androidx.compose.ui.node.f.e_2)
                    androidx.compose.runtime.d.P(composer, compositionLocalMap, androidx.compose.ui.node.f.d)
                    val setCompositeKeyHash = androidx.compose.ui.node.f.f
                    if (composer.O || composer.M() != compositeKeyHash) {
                        android.support.v4.media.session.a.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.P(composer, materialized, androidx.compose.ui.node.f.c)
                    val style = (composer.k(W0.a) as V0).n
                    // Any non-null selectedValue highlights both the text and the icon, whatever
                    // its content.
                    val color = if (selectedValue != null) AppColors.tertiary else AppColors.surface
                    Q0.b(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                    androidx.compose.material3.P.a(
                        _COROUTINE.b.p(),
                        null,
                        androidx.compose.foundation.layout.M.l(modifier, 16),
                        if (selectedValue != null) AppColors.tertiary else AppColors.surface,
                        composer,
                        432,
                        0
                    )
                    // This is a single p(true), matching the one Z() above, unlike the card's two.
                    composer.p(true)
                }
            }
        }
    }
}
