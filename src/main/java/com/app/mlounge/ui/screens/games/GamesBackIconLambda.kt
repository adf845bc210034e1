/*
 * Draws a white auto-mirrored back arrow labelled "Back", exposed as a plain two-argument function
 * so GamesBackIconHolder can wrap INSTANCE once.
 */
package com.app.mlounge.ui.screens.games

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Stateless singleton. Unlike the download icons, it passes null where they pass a modifier, and 4
 * as its last argument.
 */
class GamesBackIconLambda : Function2<Any?, Any?, Any?> {

    /**
     * The cast treats the no-argument composable as a function of the composer and the changed
     * flags, which are passed through unchanged.
     */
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
        val INSTANCE = GamesBackIconLambda()
    }
}
