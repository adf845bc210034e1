package com.app.mlounge.ui.navigation;

import java.util.List;

/**
 * Base class for top-level navigation destinations.
 * Holds the navigation route, the display label, the icons for the selected and
 * unselected states (the unselected icon may default to the selected one) and
 * whether the text label is shown.
 */
public abstract class NavDestination {
    public final String route;
    public final String label;
    public final androidx.compose.ui.graphics.vector.ImageVector selectedIcon;
    public final androidx.compose.ui.graphics.vector.ImageVector unselectedIcon;
    public final boolean showLabel;

    /**
     * The mask is read only for bits 8 and 0x20; other bits, such as 0x10 in the value 48 passed
     * by subclasses, have no effect here.
     */
    public NavDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int defaultsMask) {
        // Bits of the mask mark arguments that fall back to their defaults
        androidx.compose.ui.graphics.vector.ImageVector resolvedUnselectedIcon = (defaultsMask & 8) != 0 ? selectedIcon : unselectedIcon;
        // Bit 0x20 set means the label is hidden. With 48 (0x20 | 0x10), showLabel is false.
        boolean resolvedShowLabel = (defaultsMask & 0x20) == 0;
        this.route = route;
        this.label = label;
        this.selectedIcon = selectedIcon;
        // Equals selectedIcon only when bit 8 is set; otherwise the argument is stored as given.
        this.unselectedIcon = resolvedUnselectedIcon;
        this.showLabel = resolvedShowLabel;
    }

    // All top-level destination instances. The list is built on its first read, not in this class's
    // static init: that init runs inside a subclass's when the subclass is touched first, while the
    // subclass's own field is still null.
    public static final List<NavDestination> ALL_DESTINATIONS = new java.util.AbstractList<NavDestination>() {
        private List<NavDestination> all;

        private List<NavDestination> all() {
            if (all == null) all = kotlin.collections.CollectionsKt.listOf(new NavDestination[]{
                MoviesDestination.MOVIES,
                TvShowsDestination.TV_SHOWS,
                CartoonDestination.CARTOONS,
                SearchDestination.SEARCH,
                AnimeDestination.ANIME,
                DoramaDestination.DORAMA,
                AdultDestination.ADULT,
                WatchlistDestination.WATCHLIST,
                DownloadsDestination.DOWNLOADS,
                MoreDestination.MORE,
                ServicesDestination.SERVICES,
                SettingsDestination.SETTINGS
            });
            return all;
        }

        @Override
        public NavDestination get(int index) {
            return all().get(index);
        }

        @Override
        public int size() {
            return all().size();
        }
    };
}
