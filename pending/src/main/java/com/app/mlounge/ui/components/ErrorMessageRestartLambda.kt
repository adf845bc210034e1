package com.app.mlounge.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes the error message with the values it was first called with. */
class ErrorMessageRestartLambda(
    val error: String,
    val onRetry: (() -> Unit)?,
    val modifier: Modifier?,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        androidx.datastore.core.ErrorMessage(error, onRetry, modifier, composer, updateChangedFlags(changed or 1))
    }
}
