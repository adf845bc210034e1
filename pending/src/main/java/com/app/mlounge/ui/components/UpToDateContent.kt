package com.app.mlounge.ui.components

import androidx.compose.material3.H0
import androidx.compose.material3.Q0
import androidx.compose.material3.V0
import androidx.compose.runtime.MutableState
import com.app.mlounge.ui.theme.AppColors

/**
 * Kind picks the branch. The card branch builds a kind-0 instance with the same onConfirm and
 * state, so both branches share them.
 */
class UpToDateContent(
    private val onConfirm: () -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(obj: Any?, obj2: Any?) {
        when (kind) {
            // Message column: title, version text and OK button
            0 -> {
                val composer = obj as androidx.compose.runtime.Composer
                // Output is skipped only when the low two bits of obj2 equal 2 and D() is true.
                // Then only Q() runs, and any other value draws the whole column again.
                if (((obj2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    val companion = androidx.compose.ui.n.b
                    val paddedModifier = androidx.compose.foundation.layout.a.n(companion, 24)
                    val alignment = androidx.compose.ui.b.B
                    val measurePolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.h.c,
                        alignment, composer, 48
                    )
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = androidx.compose.ui.a.d(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.f.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    androidx.compose.runtime.d.P(composer, measurePolicy, androidx.compose.ui.node.f.e_2)
                    androidx.compose.runtime.d.P(composer, localMap, androidx.compose.ui.node.f.d)
                    val setCompositeKeyHash = androidx.compose.ui.node.f.f
                    // The key hash is written again only when O is set or the slot read by M()
                    // differs from P, so unchanged nodes skip that write.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        android.support.v4.media.session.a.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.P(composer, materializedModifier, androidx.compose.ui.node.f.c)

                    val typographyLocal: androidx.compose.runtime.W0 = androidx.compose.material3.W0.a
                    val titleStyle = (composer.k(typographyLocal) as V0).h
                    val boldWeight = androidx.compose.ui.text.font.k.t
                    Q0.b("You're Up To Date", null, AppColors.outline, 0L, boldWeight, 0L, null, 0L, 0, false, 0,
                        0, titleStyle, composer, 196614, 0, 65498)
                    androidx.compose.foundation.layout.a.d(composer, androidx.compose.foundation.layout.M.f(companion, 8))

                    val bodyStyle = (composer.k(typographyLocal) as V0).l_2
                    val bodyColor = AppColors.surface
                    // The version shown here is a literal, so it does not follow
                    // UpdateInfo.version.
                    Q0.b("CinemaHQ v5.9 is the latest version.", null, bodyColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 65530)
                    androidx.compose.foundation.layout.a.d(composer, androidx.compose.foundation.layout.M.f(companion, 16))

                    composer.V(503301181)
                    val changed = composer.f(onConfirm)
                    var remembered = composer.M()
                    // A new DismissAction is built only when onConfirm changed or the slot still
                    // holds l.a. Otherwise later passes reuse the cached instance, and the button
                    // gets the same lambda each time.
                    if (changed || remembered === androidx.compose.runtime.l.a) {
                        remembered = DismissAction(onConfirm, state, 1)
                        composer.f0(remembered)
                    }
                    composer.p(false)
                    androidx.customview.widget.c.f("OK", bodyColor, remembered as () -> Unit, composer, 6)
                    composer.p(true)
                }
            }

            // Card that hosts the message column
            else -> {
                val composer = obj as androidx.compose.runtime.Composer
                if (((obj2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.Q()
                } else {
                    val shape = androidx.compose.foundation.shape.e.a(16)
                    val cardColor = AppColors.cardBackground
                    // Each pass through this branch wraps a new kind-0 UpToDateContent under key
                    // -165668554 as the card's content.
                    H0.a(null, shape, cardColor, 0L, 0.0f, 0.0f,
                        androidx.compose.runtime.internal.h.b(-165668554, UpToDateContent(onConfirm, state, 0), composer),
                        composer, 12582912, 121)
                }
            }
        }
    }
}
