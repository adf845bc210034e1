/*
 * Defines the ADULT_DETAIL destination, created eagerly in a field initializer with no icon cache
 * and no path building.
 */
package com.app.mlounge.ui.navigation;

public final class AdultDetailDestination extends NavDestination {
    /**
     * The route contains a {videoId} placeholder. The icon comes from getLock(), and no unselected icon is
     * supplied, so that argument is null.
     */
    public static final AdultDetailDestination ADULT_DETAIL = new AdultDetailDestination("adult_detail/{videoId}", "Video",
            androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, 8);

    /**
     * Equality ignores every field, so any AdultDetailDestination equals any other. This stays
     * consistent with the fixed hashCode and with the fixed "AdultDetail" text from toString.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdultDetailDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1837694474;
    }

    @Override
    public final String toString() {
        return "AdultDetail";
    }

    public AdultDetailDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
