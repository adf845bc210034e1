/*
 * Sets up the single Watchlist entry for top-level navigation as the static WATCHLIST instance.
 * The static block reuses the cached outlined bookmark vector, or builds it from two closed
 * subpaths and stores it under "Outlined.BookmarkBorder". It then hands the vector to the base
 * constructor as the selected icon, next to the filled bookmark icon.
 */
package com.app.mlounge.ui.navigation;


/**
 * Watchlist navigation destination.
 */
public final class WatchlistDestination extends NavDestination {
    public static final WatchlistDestination WATCHLIST;

    static {
        // Outlined bookmark icon, built once and cached
        androidx.compose.ui.graphics.vector.ImageVector icon = com.app.mlounge.ui.theme.IconBuilder.cache.get("Outlined.BookmarkBorder");
        if (icon == null) {
            com.app.mlounge.ui.theme.IconBuilder builder = new com.app.mlounge.ui.theme.IconBuilder("Outlined.BookmarkBorder");
            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
            // The outer bookmark goes from (17, 3) to (7, 3), rounds to (5, 5), and drops to (5,
            // 21). It rises to the notch at (12, 18), falls to (19, 21), climbs to (19, 5) and
            // rounds back to (17, 3).
            path.moveTo(17.0F, 3.0F);
            path.lineTo(7.0F, 3.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(16.0F);
            path.lineToRelative(7.0F, -3.0F);
            path.lineToRelative(7.0F, 3.0F);
            path.lineTo(19.0F, 5.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            // The inner edge runs from (17, 18) to the notch at (12, 15.82), then to (7, 18), up
            // to (7, 5), across to (17, 5) and down to (17, 18).
            path.moveTo(17.0F, 18.0F);
            path.lineToRelative(-5.0F, -2.18F);
            path.lineTo(7.0F, 18.0F);
            path.lineTo(7.0F, 5.0F);
            path.horizontalLineToRelative(10.0F);
            path.verticalLineToRelative(13.0F);
            path.close();
            builder.addPath(path.getNodes());
            icon = builder.build();
            com.app.mlounge.ui.theme.IconBuilder.cache.put("Outlined.BookmarkBorder", icon);
        }
        WatchlistDestination destination;
        // 48 leaves bit 8 clear, so the icon from getBookmark() is kept as the unselected icon. Bit 0x20
        // hides the label.
        destination = new WatchlistDestination("watchlist", "Watchlist", icon, androidx.compose.material.icons.filled.BookmarkKt.getBookmark(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);
        WATCHLIST = destination;
    }

    /**
     * Equality and the constant hash depend only on the type, so every WatchlistDestination counts
     * as WATCHLIST.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WatchlistDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1166848756;
    }

    @Override
    public final String toString() {
        return "Watchlist";
    }

    public WatchlistDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int defaultsMask) {
        super(route, label, selectedIcon, unselectedIcon, defaultsMask);
    }
}
