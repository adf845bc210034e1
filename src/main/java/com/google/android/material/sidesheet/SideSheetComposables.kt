package com.google.android.material.sidesheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.navigation.NavDestination
import com.app.mlounge.ui.theme.AppColors

/** App composables that the minified build merged into this class. */
class a {
    companion object {
        // The root scaffold's sidebar (MainActivity).

        /**
         * The sidebar: one entry per destination, the current route's entry selected. [sideBarFocus]
         * is the selected entry's requester; moving right leaves for [contentFocus].
         */
        @JvmStatic
        @Composable
        fun k(
            currentRoute: String?,
            items: List<NavDestination>,
            onNavigate: (String) -> Unit,
            sideBarFocus: FocusRequester,
            contentFocus: FocusRequester,
            modifier: Modifier?,
        ) {
            Column(
                (modifier ?: Modifier).fillMaxHeight().background(AppColors.Card)
                    .focusProperties { right = contentFocus }.focusGroup().verticalScroll(rememberScrollState())
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                for (item in items) {
                    val selected = item.route == currentRoute
                    j(item, selected, { onNavigate(item.route) }, if (selected) sideBarFocus else null)
                }
            }
        }

        /** One sidebar entry: its icon (the label read out), its label where it shows one. */
        @JvmStatic
        @Composable
        fun j(destination: NavDestination, selected: Boolean, onNavigate: () -> Unit, focusRequester: FocusRequester?) {
            val interactionSource = remember { MutableInteractionSource() }
            val focused by interactionSource.collectIsFocusedAsState()
            val shape = RoundedCornerShape(10.dp)
            Row(
                Modifier.then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .background(if (selected) AppColors.Highlight else Color.Transparent, shape)
                    .border(2.dp, if (focused) AppColors.FocusBorder else Color.Transparent, shape)
                    .selectable(selected, interactionSource, null, onClick = onNavigate).padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    if (selected) destination.selectedIcon else destination.unselectedIcon,
                    contentDescription = destination.label,
                    tint = if (selected) AppColors.Accent else AppColors.textPrimary,
                    modifier = Modifier.size(28.dp),
                )
                if (destination.showLabel) Text(destination.label, color = AppColors.textPrimary)
            }
        }
    }
}
