/*
 * Defines the single DOWNLOADS navigation destination, with route "downloads" and label
 * "Downloads". Its static initializer reuses the outlined download vector from IconBuilder.cache,
 * or builds it from three closed subpaths and caches it, and then creates DOWNLOADS. equals,
 * hashCode and toString treat all instances as one.
 */
package com.app.mlounge.ui.navigation;


public final class DownloadsDestination extends NavDestination {
    public static final DownloadsDestination DOWNLOADS;

    static {
        // Builds the outlined download icon once and caches it
        androidx.compose.ui.graphics.vector.ImageVector downloadIcon = com.app.mlounge.ui.theme.IconBuilder.cache.get("Outlined.Download");
        if (downloadIcon == null) {
            com.app.mlounge.ui.theme.IconBuilder builder = new com.app.mlounge.ui.theme.IconBuilder("Outlined.Download");
            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
            // Traced from (19, 9): left 4 to (15, 9), up to (15, 3), across to (9, 3), down 6 to
            // (9, 9), out to (5, 9). The relative steps (7, 7) and (7, -7) then lead to (12, 16)
            // and back to (19, 9).
            path.moveTo(19.0F, 9.0F);
            path.horizontalLineToRelative(-4.0F);
            path.lineTo(15.0F, 3.0F);
            path.lineTo(9.0F, 3.0F);
            path.verticalLineToRelative(6.0F);
            path.lineTo(5.0F, 9.0F);
            path.lineToRelative(7.0F, 7.0F);
            path.lineToRelative(7.0F, -7.0F);
            path.close();
            // This inner subpath runs from (11, 11) up to (11, 5), right to (13, 5) and down to
            // (13, 11). It then goes right 1.17 to (14.17, 11) and through (12, 13.17) and (9.83,
            // 11) back to the start.
            path.moveTo(11.0F, 11.0F);
            path.lineTo(11.0F, 5.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(1.17F);
            path.lineTo(12.0F, 13.17F);
            path.lineTo(9.83F, 11.0F);
            path.lineTo(11.0F, 11.0F);
            path.close();
            // The last subpath is a rectangle: (5, 18) to (19, 18), down 2 to (19, 20), back to
            // (5, 20), and close() returns to (5, 18).
            path.moveTo(5.0F, 18.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(2.0F);
            path.lineTo(5.0F, 20.0F);
            path.close();
            builder.addPath(path.getNodes());
            downloadIcon = builder.build();
            com.app.mlounge.ui.theme.IconBuilder.cache.put("Outlined.Download", downloadIcon);
        }
        DownloadsDestination destination;
        // The built download icon is the selected icon, and getDownload() supplies the unselected one.
        destination = new DownloadsDestination("downloads", "Downloads", downloadIcon, androidx.compose.material.icons.filled.DownloadKt.getDownload(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);
        DOWNLOADS = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same identity rule as the other destinations: any DownloadsDestination equals any other,
        // matching the fixed hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 425795594;
    }

    @Override
    public final String toString() {
        return "Downloads";
    }

    public DownloadsDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int flags) {
        super(route, label, selectedIcon, unselectedIcon, flags);
    }
}
