/*
 * Sets up the single Services entry for top-level navigation as the static SERVICES instance,
 * created once when the class is initialized. The static block takes the outlined cloud vector
 * from IconBuilder's shared cache and builds and stores it only when the cache has none. It then
 * passes that vector, with the filled cloud icon, to the base constructor using mask 48.
 */
package com.app.mlounge.ui.navigation;


import java.util.ArrayList;

/**
 * Services navigation destination.
 */
public final class ServicesDestination extends NavDestination {
    public static final ServicesDestination SERVICES;

    static {
        // Outlined cloud icon, built once and cached
        androidx.compose.ui.graphics.vector.ImageVector icon = com.app.mlounge.ui.theme.IconBuilder.cache.get("Outlined.Cloud");
        // Only a cache miss builds the vector, so a second lookup of this key gets the stored one.
        if (icon == null) {
            com.app.mlounge.ui.theme.IconBuilder builder = new com.app.mlounge.ui.theme.IconBuilder("Outlined.Cloud");
            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(12.0F, 6.0F);
            path.curveToRelative(2.62F, 0.0F, 4.88F, 1.86F, 5.39F, 4.43F);
            path.lineToRelative(0.3F, 1.5F);
            path.lineToRelative(1.53F, 0.11F);
            path.curveToRelative(1.56F, 0.1F, 2.78F, 1.41F, 2.78F, 2.96F);
            path.curveToRelative(0.0F, 1.65F, -1.35F, 3.0F, -3.0F, 3.0F);
            path.horizontalLineTo(6.0F);
            path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
            path.curveToRelative(0.0F, -2.05F, 1.53F, -3.76F, 3.56F, -3.97F);
            path.lineToRelative(1.07F, -0.11F);
            path.lineToRelative(0.5F, -0.95F);
            path.curveTo(8.08F, 7.14F, 9.94F, 6.0F, 12.0F, 6.0F);
            java.util.List pathNodes = path.getNodes();
            // A relative move of (0, -2) from the end point (12, 6) starts a second outline at
            // (12, 4). That outline reaches x = 0 and x = 24, so it surrounds the first one.
            pathNodes.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo(0.0F, -2.0F));
            path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
            path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
            path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
            path.horizontalLineToRelative(13.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
            path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
            path.close();
            builder.addPath(pathNodes);
            icon = builder.build();
            com.app.mlounge.ui.theme.IconBuilder.cache.put("Outlined.Cloud", icon);
        }
        ServicesDestination destination;
        // 48 leaves bit 8 clear, so the filled cloud stays as the unselected icon while the built
        // outlined cloud is the selected one. Bit 0x20 turns showLabel off.
        destination = new ServicesDestination("services", "Services", icon, androidx.compose.material.icons.filled.CloudKt.getCloud(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);
        SERVICES = destination;
    }

    /**
     * Equality rests only on the type, so any two ServicesDestination objects are equal whatever
     * their fields hold; the fixed hash below keeps hashCode in line with that.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServicesDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1143252641;
    }

    @Override
    public final String toString() {
        return "Services";
    }

    /**
     * Any instance made here still equals SERVICES.
     */
    public ServicesDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int defaultsMask) {
        super(route, label, selectedIcon, unselectedIcon, defaultsMask);
    }
}
