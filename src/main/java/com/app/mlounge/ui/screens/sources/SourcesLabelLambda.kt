package com.app.mlounge.ui.screens.sources

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.app.mlounge.ui.theme.AppColors

/**
 * Three shared instances. Variants 0 and 1 are matched exactly, and any other value renders the
 * retry label.
 */
class SourcesLabelLambda(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        when (this.variant) {
            0 -> {
                    Text("Debrid Error", color = AppColors.outline)
            }
            1 -> {
                    // The back icon and retry branches read the same color constant, while the
                    // error label uses the outline theme color.
                    val color = Color.White
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = color)
            }
            else -> {
                    val color = Color.White
                    Text("Retry", Modifier.padding(horizontal = 24.dp, vertical = 10.dp), color)
            }
        }
    }

    companion object {
        @JvmField val debridError = SourcesLabelLambda(0)
        @JvmField val backIcon = SourcesLabelLambda(1)
        @JvmField val retry = SourcesLabelLambda(2)
    }
}
