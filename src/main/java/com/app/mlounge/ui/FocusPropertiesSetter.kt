package com.app.mlounge.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Sets [requester] on the receiver of a focusProperties block; [kind] selects which setter is used. */
class FocusPropertiesSetter(val requester: FocusRequester, val kind: Int) :
    Function1<FocusProperties, Unit> {

    override fun invoke(focusProperties: FocusProperties) {
        // Kind 0 sets the left neighbour, and any other kind sets the down neighbour.
        when (kind) {
            0 -> focusProperties.left = requester
            else -> focusProperties.down = requester
        }
    }
}
