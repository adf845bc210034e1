/*
 * Defines the one sidebar entry that opens TrailerDestination.ROUTE under the label "More", using
 * the outlined and filled MoreHoriz icons and passing 48 on as the flags. Equality, hash and text
 * form depend only on the class and the fixed string "More".
 */
package com.app.mlounge.ui.navigation;

/**
 * Sidebar entry for the remaining sections: the graph's Trailer route, which nothing else opens.
 */
public final class MoreDestination extends NavDestination {
    public static final MoreDestination MORE = new MoreDestination(TrailerDestination.ROUTE, "More",
            androidx.compose.material.icons.outlined.MoreHorizKt.getMoreHoriz(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
            androidx.compose.material.icons.filled.MoreHorizKt.getMoreHoriz(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);

    @Override
    public final boolean equals(Object obj) {
        // Two instances built with different routes still compare equal, because only the class is
        // checked.
        return this == obj || obj instanceof MoreDestination;
    }

    @Override
    public final int hashCode() {
        return "More".hashCode();
    }

    @Override
    public final String toString() {
        return "More";
    }

    public MoreDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
