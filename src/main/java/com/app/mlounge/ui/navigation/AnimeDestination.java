/*
 * Defines the single ANIME navigation destination, with route "anime" and label "Anime". The
 * static initializer looks up the outlined animation vector in IconBuilder.cache by name. When the
 * lookup returns null, it builds the vector from five closed subpaths and caches it, then
 * constructs ANIME with it as the selected icon. Equality, hashCode and toString ignore the stored
 * fields.
 */
package com.app.mlounge.ui.navigation;


public final class AnimeDestination extends NavDestination {
    public static final AnimeDestination ANIME;

    static {
        // Builds the outlined animation icon once and caches it
        androidx.compose.ui.graphics.vector.ImageVector animationIcon = com.app.mlounge.ui.theme.IconBuilder.cache.get("Outlined.Animation");
        if (animationIcon == null) {
            com.app.mlounge.ui.theme.IconBuilder builder = new com.app.mlounge.ui.theme.IconBuilder("Outlined.Animation");
            // moveTo returns the PathBuilder, so the first move is chained onto construction. From
            // (15, 2), the first relative curve ends at (8.78, 5.78), because its end offset
            // (-6.22, 3.78) is added to the current point.
            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(15.0F, 2.0F);
            path.curveToRelative(-2.71F, 0.0F, -5.05F, 1.54F, -6.22F, 3.78F);
            path.curveToRelative(-1.28F, 0.67F, -2.34F, 1.72F, -3.0F, 3.0F);
            path.curveTo(3.54F, 9.95F, 2.0F, 12.29F, 2.0F, 15.0F);
            path.curveToRelative(0.0F, 3.87F, 3.13F, 7.0F, 7.0F, 7.0F);
            path.curveToRelative(2.71F, 0.0F, 5.05F, -1.54F, 6.22F, -3.78F);
            path.curveToRelative(1.28F, -0.67F, 2.34F, -1.72F, 3.0F, -3.0F);
            path.curveTo(20.46F, 14.05F, 22.0F, 11.71F, 22.0F, 9.0F);
            // This absolute curve ends at (15, 2), back at the start point, before close() seals
            // the outer subpath.
            path.curveTo(22.0F, 5.13F, 18.87F, 2.0F, 15.0F, 2.0F);
            path.close();
            // Each following moveTo starts a new closed subpath at its own absolute anchor, so the
            // relative offsets in one subpath do not carry over from the one before.
            path.moveTo(9.0F, 20.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.curveToRelative(0.0F, -1.12F, 0.37F, -2.16F, 1.0F, -3.0F);
            path.curveToRelative(0.0F, 3.87F, 3.13F, 7.0F, 7.0F, 7.0F);
            path.curveTo(11.16F, 19.63F, 10.12F, 20.0F, 9.0F, 20.0F);
            path.close();
            path.moveTo(12.0F, 17.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.curveToRelative(0.0F, -1.12F, 0.37F, -2.16F, 1.0F, -3.0F);
            path.curveToRelative(0.0F, 3.86F, 3.13F, 6.99F, 7.0F, 7.0F);
            path.curveTo(14.16F, 16.63F, 13.12F, 17.0F, 12.0F, 17.0F);
            path.close();
            // This subpath starts at (16.7, 13.7), and its last curve returns to that point before
            // closing.
            path.moveTo(16.7F, 13.7F);
            path.curveTo(16.17F, 13.89F, 15.6F, 14.0F, 15.0F, 14.0F);
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.curveToRelative(0.0F, -0.6F, 0.11F, -1.17F, 0.3F, -1.7F);
            path.curveTo(10.83F, 7.11F, 11.4F, 7.0F, 12.0F, 7.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
            path.curveTo(17.0F, 12.6F, 16.89F, 13.17F, 16.7F, 13.7F);
            path.close();
            path.moveTo(19.0F, 12.0F);
            path.curveToRelative(0.0F, -3.86F, -3.13F, -6.99F, -7.0F, -7.0F);
            path.curveToRelative(0.84F, -0.63F, 1.87F, -1.0F, 3.0F, -1.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
            path.curveTo(20.0F, 10.12F, 19.63F, 11.16F, 19.0F, 12.0F);
            path.close();
            builder.addPath(path.getNodes());
            animationIcon = builder.build();
            // The vector is written only on a cache miss. A cached vector skips all path
            // construction.
            com.app.mlounge.ui.theme.IconBuilder.cache.put("Outlined.Animation", animationIcon);
        }
        AnimeDestination destination;
        // The animation icon is the selected icon, and getAnimation() supplies the unselected one. Flags 48
        // match those of the downloads destination.
        destination = new AnimeDestination("anime", "Anime", animationIcon, androidx.compose.material.icons.filled.AnimationKt.getAnimation(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);
        ANIME = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every AnimeDestination equals every other, whatever its fields, which keeps equals
        // consistent with the constant hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1589362451;
    }

    @Override
    public final String toString() {
        return "Anime";
    }

    public AnimeDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
