/*
 * Gives the search screen both its route string and its sidebar entry, using the outlined and
 * filled Search icons and passing 48 on as the flags. Equality checks only the class, and the hash
 * and text form come from the fixed string "Search".
 */
package com.app.mlounge.ui.navigation;

/**
 * Sidebar entry and NavHost route of the search screen.
 */
public final class SearchDestination extends NavDestination {
    /**
     * This is a compile-time constant, so SEARCH can read it whatever the field order, and the
     * route and the entry always agree.
     */
    public static final String ROUTE = "search";
    public static final SearchDestination SEARCH = new SearchDestination(ROUTE, "Search",
            androidx.compose.material.icons.outlined.SearchKt.getSearch(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
            androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof SearchDestination;
    }

    @Override
    public final int hashCode() {
        return "Search".hashCode();
    }

    @Override
    public final String toString() {
        return "Search";
    }

    public SearchDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
