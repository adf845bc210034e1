/*
 * Draws one season tab that the user can focus and click. Focus and clicks share a single
 * interaction source, and that source drives the gold focus border. Selection is read from
 * selectedSeasonState by season number, while a click runs SeasonClickAction, which writes the
 * view model's _selectedSeason. This composable never writes selectedSeasonState.
 */
package com.app.mlounge.ui.screens.tvshows

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.DiscoverViewModel

/** Season tab: bordered while focused, tinted while selected; a click selects the season. */
@Composable
fun SeasonTabContent(
    season: TmdbSeason,
    viewModel: DiscoverViewModel,
    showId: Int,
    selectedSeasonState: MutableState<TmdbSeason?>
) {
    // Tabs are matched by season number, not by object identity; a null selection marks no tab as
    // selected.
    val isSelected = selectedSeasonState.value?.seasonNumber == season.seasonNumber
    val interactionSource = remember { MutableInteractionSource() }
    // This updates only because the same source is passed to both clickable and focusable below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val baseCardModifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .border(width = 2.dp, color = if (isFocused) AppColors.gold else Color.Transparent, shape = RoundedCornerShape(8.dp))
    // The action is remembered with these three values as keys, so a new one is made only when one
    // of them changes.
    val onClick = remember(viewModel, showId, season) { SeasonClickAction(viewModel, showId, season) }
    val cardModifier = baseCardModifier
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        .focusable(interactionSource = interactionSource)
    val cardColor = if (isSelected) {
        // A selected tab uses the tertiary color at 30% opacity; all other tabs use
        // primaryContainer.
        AppColors.tertiary.copy(alpha = 0.3F)
    } else {
        AppColors.primaryContainer
    }
    Surface(modifier = cardModifier, shape = RoundedCornerShape(8.dp), color = cardColor) {
        Text(
            text = "Season ${season.seasonNumber}",
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
