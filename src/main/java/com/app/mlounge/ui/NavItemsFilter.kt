/*
 * Recomputes the sidebar list on every call from two State holders, so a caller that reads it
 * during composition follows both.
 */
package com.app.mlounge.ui

import androidx.compose.runtime.State
import com.app.mlounge.ui.navigation.AdultDestination
import com.app.mlounge.ui.navigation.NavDestination

/**
 * The sidebar's entries: every destination, less Adult while adult content is off and less those
 * whose label the settings' "Show in sidebar" switches hid.
 */
class NavItemsFilter(val adultEnabled: State<Boolean>, val hiddenTabs: State<Set<String>>, val kind: Int) :
    Function0<List<NavDestination>> {
    /**
     * Order follows ALL_DESTINATIONS; a hidden label that matches no destination removes nothing.
     */
    override fun invoke(): List<NavDestination> = NavDestination.ALL_DESTINATIONS.filter {
        (it != AdultDestination.ADULT || adultEnabled.value) && it.label !in hiddenTabs.value
    }
}
