/*
 * Defines the one sidebar entry for the movie catalogue, using the outlined and filled Movie icons
 * and passing 48 on as the flags. Equality checks only the class, and the hash and text form come
 * from the fixed string "Movies".
 */
package com.app.mlounge.ui.navigation;

/**
 * Sidebar entry for the movie catalogue; its route is the home screen, the start destination.
 */
public final class MoviesDestination extends NavDestination {
    /**
     * The literal "home" repeats HomeDestination.ROUTE instead of reading it, so a change to one
     * must also be made to the other.
     */
    public static final MoviesDestination MOVIES = new MoviesDestination("home", "Movies",
            androidx.compose.material.icons.outlined.MovieKt.getMovie(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
            androidx.compose.material.icons.filled.MovieKt.getMovie(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MoviesDestination;
    }

    @Override
    public final int hashCode() {
        return "Movies".hashCode();
    }

    @Override
    public final String toString() {
        return "Movies";
    }

    public MoviesDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
