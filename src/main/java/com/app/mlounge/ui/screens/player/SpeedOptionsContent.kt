/*
 * Two stateless composables wrapped as invokable classes for the player screen. PlayerIconContent
 * draws a white icon scaled to 60% of a given size, and SpeedOptionsContent renders a scrollable
 * radio list of playback speed options. The speed list holds no selection of its own: it reports
 * taps through onSelect and only shows a new choice once the caller passes an updated
 * selectedValue.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.OptionTextColor
import com.app.mlounge.ui.theme.RadioSelectedColor
import com.app.mlounge.ui.theme.RadioUnselectedColor

class PlayerIconContent(
    val size: Dp,
    val icon: ImageVector,
    val contentDescription: String
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size * 0.6f),
            tint = Color.White
        )
    }
}

/**
 * Each option pairs the value handed to onSelect with the text shown beside its radio button.
 */
class SpeedOptionsContent(
    val options: List<Pair<Float, String>>,
    val onSelect: (Float) -> Unit,
    val selectedValue: Float
) {
    @Composable
    operator fun invoke() {
        // The scroll state is remembered across recompositions so the list keeps its scroll
        // offset.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            options.forEach { (value, label) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(value) }
                        .padding(horizontal = 4.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = selectedValue == value,
                        onClick = { onSelect(value) },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = RadioSelectedColor,
                            unselectedColor = RadioUnselectedColor
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = label,
                        color = OptionTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
