package com.app.mlounge.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Sets [requester] on the receiver of a focusProperties block; [kind] selects which setter is used. */
class FocusPropertiesSetter(val requester: FocusRequester, val kind: Int) :
    Function1<FocusProperties, Unit> {

    override fun invoke(focusProperties: FocusProperties) {
        // Kind 0 passes requester to f, and any other kind passes it to b.
        when (kind) {
            0 -> focusProperties.f(requester)
            else -> focusProperties.b(requester)
        }
    }
}
