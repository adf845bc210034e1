/*
 * Defines the one sidebar entry that opens ProfileDestination.ROUTE under the label "Live TV",
 * using the outlined and filled Live TV icons and passing 48 on as the flags. Its hash and text
 * form come from the fixed string "Cartoons", not from the label or route.
 */
package com.app.mlounge.ui.navigation;

/**
 * Sidebar entry for Live TV (the graph's Profile route; the settings' "Show in sidebar" list names
 * it "Live TV").
 */
public final class CartoonDestination extends NavDestination {
    public static final CartoonDestination CARTOONS = new CartoonDestination(ProfileDestination.ROUTE, "Live TV",
            androidx.compose.material.icons.outlined.LiveTvKt.getLiveTv(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
            androidx.compose.material.icons.filled.LiveTvKt.getLiveTv(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);

    @Override
    public final boolean equals(Object obj) {
        // Equality checks only the class, so any CartoonDestination equals CARTOONS, even one
        // built with another route or label.
        return this == obj || obj instanceof CartoonDestination;
    }

    @Override
    public final int hashCode() {
        return "Cartoons".hashCode();
    }

    @Override
    public final String toString() {
        return "Cartoons";
    }

    public CartoonDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
