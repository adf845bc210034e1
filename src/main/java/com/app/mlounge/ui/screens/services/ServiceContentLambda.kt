package com.app.mlounge.ui.screens.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed button labels of the services screen (a button's row content), one stateless instance per label, which
 * [ServiceComposables] wraps once each.
 */
class ServiceContentLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /** Button content: the row scope, the composer and its flags. */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.composableOf<(Any?, Any?, Any?) -> Unit>(content)(scope, composerArg, changedArg)
        return Unit
    }

    private val content: @Composable RowScope.() -> Unit = {
        Text(
            when (kind) {
                0 -> "Open Authorization Page"
                1 -> "Cancel"
                2 -> "Sign In"
                else -> "Logout"
            }
        )
    }

    companion object {
        @JvmField val openAuthorization = ServiceContentLambda(0)
        @JvmField val cancel = ServiceContentLambda(1)
        @JvmField val signIn = ServiceContentLambda(2)
        @JvmField val logout = ServiceContentLambda(3)
    }
}
