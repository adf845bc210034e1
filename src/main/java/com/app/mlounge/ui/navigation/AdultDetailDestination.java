package com.app.mlounge.ui.navigation;

public final class AdultDetailDestination extends NavDestination {
    /**
     * The route contains a {videoId} placeholder. The icon comes from y(), and no selected icon is
     * supplied, so that argument is null.
     */
    public static final AdultDetailDestination ADULT_DETAIL = new AdultDetailDestination("adult_detail/{videoId}", "Video",
            androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, 8);

    /**
     * Every instance equals every other. The constant hashCode below matches that rule.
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

    public AdultDetailDestination(String route, String title, androidx.compose.ui.graphics.vector.ImageVector icon,
            androidx.compose.ui.graphics.vector.ImageVector selectedIcon, int flags) {
        super(route, title, icon, selectedIcon, flags);
    }
}
