package com.app.mlounge.ui.screens.tvshows

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holds no state, so one shared instance serves every composition.
 */
class BackIconContent : Function2<Any?, Any?, Any?> {

    override fun invoke(composerObj: Any?, changedObj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerObj, changedObj)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
    }

    companion object {
        // Created once at class load; BackIconHolder reads this instance when it initializes.
        @JvmField
        val INSTANCE = BackIconContent()
    }
}
