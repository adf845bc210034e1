/*
 * Defines the one sidebar entry for the TV show catalogue, using the outlined and filled Tv icons
 * and passing 48 on as the flags. Any TvShowsDestination equals any other, and the hash and text
 * form come from the fixed string "TvShows".
 */
package com.app.mlounge.ui.navigation;

/**
 * Sidebar entry for the TV show catalogue.
 */
public final class TvShowsDestination extends NavDestination {
    /**
     * The literal "tv" repeats TvDestination.ROUTE instead of reading it, so the two must be
     * changed together.
     */
    public static final TvShowsDestination TV_SHOWS = new TvShowsDestination("tv", "TV Shows",
            androidx.compose.material.icons.outlined.TvKt.getTv(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
            androidx.compose.material.icons.filled.TvKt.getTv(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof TvShowsDestination;
    }

    @Override
    public final int hashCode() {
        return "TvShows".hashCode();
    }

    @Override
    public final String toString() {
        return "TvShows";
    }

    public TvShowsDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
