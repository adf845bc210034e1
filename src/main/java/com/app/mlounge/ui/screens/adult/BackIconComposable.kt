/*
 * Wraps a white back-arrow Icon, described as "Back", in a two-argument function object that Java
 * code can pass as composable content. invoke forwards its composer and change-flag arguments to
 * content and returns Unit; INSTANCE is the shared copy.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class BackIconComposable : Function2<Any?, Any?, Any?> {

    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerObj, changedObj)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
    }

    companion object {
        @JvmField
        val INSTANCE = BackIconComposable()
    }
}
