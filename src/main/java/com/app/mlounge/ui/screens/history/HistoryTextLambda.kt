/*
 * Provides a tab-style text label whose colour is chosen at composition by comparing
 * selectedState's current value with this label's selectedIndex. Labels that share one state
 * object behave as a single-selection group: whichever index the state holds is highlighted.
 * Nothing here writes selectedState, so the label only reflects the selection. invoke forwards the
 * composer and changed flags to the content lambda.
 */
package com.app.mlounge.ui.screens.history

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * Renders one text label, highlighted when the state's value equals selectedIndex. Both kinds run
 * identical code, so kind has no visible effect.
 */
class HistoryTextLambda
/**
 * The state object itself is kept, not its current value, so the highlight follows later
 * changes to it.
 */
constructor(
    @JvmField val selectedIndex: Int,
    @JvmField val label: String,
    @JvmField val selectedState: MutableIntState,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    // Reading intValue inside the composable registers the state as a dependency, so a change to
    // it recomposes the label.
    private val content: @Composable () -> Unit = {
        when (this.kind) {
            0 -> {
                    val textStyle = MaterialTheme.typography.labelMedium
                    // This is read on every invocation, so the highlight follows the state.
                    val current = this.selectedState.intValue
                    // Every label not matching the state uses AppColors.surface, so all but the
                    // current label look alike.
                    val unselectedColor = AppColors.surface
                    // The selected entry is highlighted
                    Text(this.label, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), if (current == this.selectedIndex) AppColors.tertiary else unselectedColor, style = textStyle)
            }
            // Same as case 0; every kind other than 0 lands here.
            else -> {
                    val otherTextStyle = MaterialTheme.typography.labelMedium
                    val otherCurrent = this.selectedState.intValue
                    val otherUnselectedColor = AppColors.surface
                    // The padding is the same in both branches, 12 dp across and 8 dp down, so
                    // labels line up whichever kind they are.
                    Text(this.label, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), if (otherCurrent == this.selectedIndex) AppColors.tertiary else otherUnselectedColor, style = otherTextStyle)
            }
        }
    }
}
