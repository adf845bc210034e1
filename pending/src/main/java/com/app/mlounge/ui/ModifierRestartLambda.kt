package com.app.mlounge.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes a composable that takes only a modifier; kind 1 is the empty placeholder. */
class ModifierRestartLambda(val modifier: Modifier?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        androidx.datastore.core.EmptyPlaceholder(modifier, composer, updateChangedFlags(changed or 1))
    }
}
