/*
 * Chooses how to emit a composable lambda: variants 0 and 1 call it directly with no receiver,
 * while any other variant calls it with the Column's scope as its receiver.
 */
package com.app.mlounge.ui.screens.downloads

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

internal fun DownloadsScreenContent(
    content: ComposableLambda,
    variant: Int
): @Composable () -> Unit = {
    when (variant) {
        0 -> content(currentComposer, 0)
        1 -> content(currentComposer, 0)
        // Any other variant lays the content out in a column
        else -> Column {
            content(this, currentComposer, 6)
        }
    }
}
