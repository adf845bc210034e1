package com.app.mlounge.ui.screens.movies

import androidx.compose.foundation.layout.M
import androidx.compose.material3.A
import androidx.compose.material3.C
import androidx.compose.material3.t0
import androidx.compose.runtime.Composer
import androidx.compose.ui.n

/** Grid item with a small progress indicator inside a full-width, padded box. */
object DividerItem : Function3<androidx.compose.foundation.lazy.grid.j, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.grid.j, composer: Composer, flags: Int) {
        // Flags 16 with the low bit clear mean nothing changed. If the composer can also skip, the
        // whole item is skipped.
        if ((flags and 17) == 16 && composer.D()) {
            composer.Q()
        } else {
            val modifier = n.b
            val paddingModifier = androidx.compose.foundation.layout.a.n(M.d(modifier, 1.0f), 16)
            val measurePolicy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b.s, false)
            val it = composer.P
            val getCompositionLocalMap = composer.m()

            val materialize = androidx.compose.ui.a.d(composer, paddingModifier)
            val getConstructor = androidx.compose.ui.node.f.b
            composer.Z()
            // O is true while nodes are being inserted, so a new node is built. Otherwise the
            // existing node is reused.
            if (composer.O) {
                composer.l(getConstructor)
            } else {
                composer.i0()
            }
            androidx.compose.runtime.d.P(composer, measurePolicy, androidx.compose.ui.node.f.e_2)
            androidx.compose.runtime.d.P(composer, getCompositionLocalMap, androidx.compose.ui.node.f.d)
            val setCompositeKeyHash = androidx.compose.ui.node.f.f
            // The composite key hash is written only on insert or when the stored value differs.
            if (composer.O || composer.M() != it) {
                android.support.v4.media.session.a.v(it, composer, it, setCompositeKeyHash)
            }
            androidx.compose.runtime.d.P(composer, materialize, androidx.compose.ui.node.f.c)

            val materializedColor = (composer.k(C.a) as A).a_2
            t0.a(M.l(modifier, 24), materializedColor, 0.0f, 0L, 0, composer, 6, 28)

            // Closes the node opened by Z above. The two calls must stay paired.
            composer.p(true)
        }
    }
}
