/*
 * Only sets the shared flag and never clears it; the owner of backPressedOnce decides when a first
 * press expires.
 */
package com.app.mlounge.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

/** Back on a top-level route: the first press asks for a second one, which finishes the activity. */
class ExitBackAction(val context: Context, val backPressedOnce: MutableState<Boolean>, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException if context is not an Activity.
        if (backPressedOnce.value) {
            (context as Activity).finish()
        } else {
            backPressedOnce.value = true
            Toast.makeText(context, "Press back again to exit", Toast.LENGTH_SHORT).show()
        }
    }
}
