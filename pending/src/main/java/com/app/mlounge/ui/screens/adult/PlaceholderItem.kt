package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.layout.M
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.t0
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.app.mlounge.ui.theme.AppColors

/** Grid item showing a small progress indicator inside a padded box. */
object PlaceholderItem : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // 0x11 = 16 | 1. The result 16 means the scope was reported unchanged and the low bit is
        // clear, so the item is skipped while the composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.a.n(M.d(Modifier, 1.0f), 16f)
            val measurePolicy = androidx.compose.foundation.layout.n.e(androidx.compose.ui.b.s, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.a.d(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // On the first composition a new layout node is created. Later compositions reuse the
            // existing node, and endNode closes it either way.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.d.P(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.d.P(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                android.support.v4.media.session.a.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.d.P(composer, materialized, ComposeUiNode.SetModifier)
            val indicatorColor = AppColors.tertiary
            t0.a(M.l(Modifier, 24f), indicatorColor, 0.0f, 0L, 0, composer, 54, 28)
            composer.endNode()
        }
    }
}
