/*
 * Draws a chip label whose look depends on a shared selection state. The state holds the selected
 * chip's index, and each label compares it with its own index.
 */
package com.app.mlounge.ui.screens.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/** An option chip's label: accented and bold while [selectedState] holds this chip's [index]. */
class IndexedLabelContent(
    val index: Int,
    val label: String,
    val selectedState: MutableState<*>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Always returns Unit, whatever the content draws.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        val selected = selectedState.value == index
        Text(
            label,
            Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = if (selected) AppColors.tertiary else Color.White,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
