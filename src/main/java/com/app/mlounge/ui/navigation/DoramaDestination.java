/*
 * Defines the one sidebar entry that opens HistoryDestination.ROUTE, using the outlined and filled
 * History icons and passing 48 on as the flags. Its hash and text form come from the fixed string
 * "Dorama", not from the "History" label.
 */
package com.app.mlounge.ui.navigation;

/**
 * Sidebar entry for the watch history (the settings' "Show in sidebar" list names it "History").
 */
public final class DoramaDestination extends NavDestination {
    public static final DoramaDestination DORAMA = new DoramaDestination(HistoryDestination.ROUTE, "History",
            androidx.compose.material.icons.outlined.HistoryKt.getHistory(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
            androidx.compose.material.icons.filled.HistoryKt.getHistory(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);

    @Override
    public final boolean equals(Object obj) {
        // Any DoramaDestination equals DORAMA, because equality checks only the class; route,
        // label and icons play no part.
        return this == obj || obj instanceof DoramaDestination;
    }

    @Override
    public final int hashCode() {
        return "Dorama".hashCode();
    }

    @Override
    public final String toString() {
        return "Dorama";
    }

    public DoramaDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
