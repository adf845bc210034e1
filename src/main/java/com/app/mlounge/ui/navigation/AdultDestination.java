/*
 * Defines the single ADULT navigation destination, with route "adult" and label "Adult". Its
 * static block runs once when the class is initialized. It fetches the outlined lock vector from
 * IconBuilder.cache, or builds it from path commands and stores it under the same key, and then
 * hands it to the NavDestination constructor.
 */
package com.app.mlounge.ui.navigation;


public final class AdultDestination extends NavDestination {
    public static final AdultDestination ADULT;

    static {
        // Builds the outlined lock icon once and caches it
        androidx.compose.ui.graphics.vector.ImageVector lockIcon = com.app.mlounge.ui.theme.IconBuilder.cache.get("Outlined.Lock");
        if (lockIcon == null) {
            com.app.mlounge.ui.theme.IconBuilder builder = new com.app.mlounge.ui.theme.IconBuilder("Outlined.Lock");
            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
            // Absolute and relative commands are mixed. From the start point (18, 8),
            // horizontalLineToRelative(-1) moves to (17, 8), and lineTo then rises to (17, 6).
            // Each of the four moveTo calls begins a subpath that ends in close().
            path.moveTo(18.0F, 8.0F);
            path.horizontalLineToRelative(-1.0F);
            path.lineTo(17.0F, 6.0F);
            path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
            path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(6.0F, 8.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(10.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(12.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(20.0F, 10.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(9.0F, 6.0F);
            path.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
            path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(9.0F, 8.0F);
            path.lineTo(9.0F, 6.0F);
            path.close();
            path.moveTo(18.0F, 20.0F);
            path.lineTo(6.0F, 20.0F);
            path.lineTo(6.0F, 10.0F);
            path.horizontalLineToRelative(12.0F);
            path.verticalLineToRelative(10.0F);
            path.close();
            path.moveTo(12.0F, 17.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.close();
            // getNodes() is read after the last close(), so all four subpaths go into the single
            // addPath call.
            builder.addPath(path.getNodes());
            lockIcon = builder.build();
            // The vector is stored only after a cache miss. A non-null entry found earlier is used
            // as is, without rebuilding.
            com.app.mlounge.ui.theme.IconBuilder.cache.put("Outlined.Lock", lockIcon);
        }
        AdultDestination destination;
        // The built lock is the selected icon, and the unselected icon comes from getLock().
        destination = new AdultDestination("adult", "Adult", lockIcon, androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE), 16);
        ADULT = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two AdultDestination instances compare equal, even ones made through the public
        // constructor with other arguments. This matches the constant hashCode, so hash-based
        // collections treat them as one key.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdultDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1589076057;
    }

    @Override
    public final String toString() {
        return "Adult";
    }

    public AdultDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
