/*
 * Sets up the single Settings entry for top-level navigation as the static SETTINGS instance,
 * created once during class initialization. The static block looks up the outlined gear vector in
 * IconBuilder's shared cache under "Outlined.Settings". Only when nothing is stored does it trace
 * the gear on the 24-unit grid as four closed subpaths, build the vector and put it in the cache.
 * The vector then becomes the selected icon next to the filled settings icon. Equality, hashing
 * and toString depend on the type alone, so every SettingsDestination acts as the same value.
 */
package com.app.mlounge.ui.navigation;


/**
 * Settings navigation destination.
 */
public final class SettingsDestination extends NavDestination {
    public static final SettingsDestination SETTINGS;

    static {
        // Outlined settings icon, built once and cached
        androidx.compose.ui.graphics.vector.ImageVector icon = com.app.mlounge.ui.theme.IconBuilder.cache.get("Outlined.Settings");
        // The vector is built only when the cache has nothing under this key; later lookups reuse
        // the stored vector.
        if (icon == null) {
            com.app.mlounge.ui.theme.IconBuilder builder = new com.app.mlounge.ui.theme.IconBuilder("Outlined.Settings");
            // The first subpath is the gear's outer edge. It starts on the right side at (19.43,
            // 12.98) and runs around the teeth until close() returns it there.
            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(19.43F, 12.98F);
            path.curveToRelative(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
            path.curveToRelative(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
            path.lineToRelative(2.11F, -1.65F);
            path.curveToRelative(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
            path.lineToRelative(-2.0F, -3.46F);
            path.curveToRelative(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
            path.curveToRelative(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
            path.lineToRelative(-2.49F, 1.0F);
            path.curveToRelative(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
            path.lineToRelative(-0.38F, -2.65F);
            // The top tooth: this curve ends at (14, 2), and the relative horizontal line of -4
            // takes it to (10, 2), a flat tooth top 4 units wide at the top of the grid.
            path.curveTo(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
            path.horizontalLineToRelative(-4.0F);
            path.curveToRelative(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
            path.lineToRelative(-0.38F, 2.65F);
            path.curveToRelative(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
            path.lineToRelative(-2.49F, -1.0F);
            path.curveToRelative(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
            path.curveToRelative(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
            path.lineToRelative(-2.0F, 3.46F);
            path.curveToRelative(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
            path.lineToRelative(2.11F, 1.65F);
            path.curveToRelative(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
            path.curveToRelative(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
            path.lineToRelative(-2.11F, 1.65F);
            path.curveToRelative(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
            path.lineToRelative(2.0F, 3.46F);
            path.curveToRelative(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
            path.curveToRelative(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
            path.lineToRelative(2.49F, -1.0F);
            path.curveToRelative(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
            path.lineToRelative(0.38F, 2.65F);
            path.curveToRelative(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
            // The matching bottom tooth is also 4 units wide, running back across the bottom edge
            // of the grid.
            path.horizontalLineToRelative(4.0F);
            path.curveToRelative(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
            path.lineToRelative(0.38F, -2.65F);
            path.curveToRelative(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
            path.lineToRelative(2.49F, 1.0F);
            path.curveToRelative(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
            path.curveToRelative(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
            path.lineToRelative(2.0F, -3.46F);
            path.curveToRelative(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
            path.lineToRelative(-2.11F, -1.65F);
            path.close();
            // The second subpath starts at (17.45, 11.27) and traces a smaller gear shape inside
            // the first, which gives the outline its band.
            path.moveTo(17.45F, 11.27F);
            path.curveToRelative(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
            path.curveToRelative(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
            path.lineToRelative(-0.14F, 1.13F);
            path.lineToRelative(0.89F, 0.7F);
            path.lineToRelative(1.08F, 0.84F);
            path.lineToRelative(-0.7F, 1.21F);
            path.lineToRelative(-1.27F, -0.51F);
            path.lineToRelative(-1.04F, -0.42F);
            path.lineToRelative(-0.9F, 0.68F);
            path.curveToRelative(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
            path.lineToRelative(-1.06F, 0.43F);
            path.lineToRelative(-0.16F, 1.13F);
            path.lineToRelative(-0.2F, 1.35F);
            path.horizontalLineToRelative(-1.4F);
            path.lineToRelative(-0.19F, -1.35F);
            path.lineToRelative(-0.16F, -1.13F);
            path.lineToRelative(-1.06F, -0.43F);
            path.curveToRelative(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
            path.lineToRelative(-0.91F, -0.7F);
            path.lineToRelative(-1.06F, 0.43F);
            path.lineToRelative(-1.27F, 0.51F);
            path.lineToRelative(-0.7F, -1.21F);
            path.lineToRelative(1.08F, -0.84F);
            path.lineToRelative(0.89F, -0.7F);
            path.lineToRelative(-0.14F, -1.13F);
            path.curveToRelative(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
            // A reflective curve mirrors the previous control point, so the side of the tooth
            // continues smoothly without a second control point being given.
            path.reflectiveCurveToRelative(0.02F, -0.43F, 0.05F, -0.73F);
            path.lineToRelative(0.14F, -1.13F);
            path.lineToRelative(-0.89F, -0.7F);
            path.lineToRelative(-1.08F, -0.84F);
            path.lineToRelative(0.7F, -1.21F);
            path.lineToRelative(1.27F, 0.51F);
            path.lineToRelative(1.04F, 0.42F);
            path.lineToRelative(0.9F, -0.68F);
            path.curveToRelative(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
            path.lineToRelative(1.06F, -0.43F);
            path.lineToRelative(0.16F, -1.13F);
            path.lineToRelative(0.2F, -1.35F);
            path.horizontalLineToRelative(1.39F);
            path.lineToRelative(0.19F, 1.35F);
            path.lineToRelative(0.16F, 1.13F);
            path.lineToRelative(1.06F, 0.43F);
            path.curveToRelative(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
            path.lineToRelative(0.91F, 0.7F);
            path.lineToRelative(1.06F, -0.43F);
            path.lineToRelative(1.27F, -0.51F);
            path.lineToRelative(0.7F, 1.21F);
            path.lineToRelative(-1.07F, 0.85F);
            path.lineToRelative(-0.89F, 0.7F);
            path.lineToRelative(0.14F, 1.13F);
            path.close();
            // The third subpath is a circle of radius 4 around (12, 12). From (12, 8) the four
            // quarter curves pass through (8, 12), (12, 16) and (16, 12) and come back to (12, 8).
            path.moveTo(12.0F, 8.0F);
            path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
            path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
            path.close();
            // The fourth subpath is a circle of radius 2 around the same centre. It starts at (12,
            // 14) and passes through (10, 12), (12, 10) and (14, 12).
            path.moveTo(12.0F, 14.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
            path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
            path.close();
            // All four subpaths go into one path, so the gear and both circles are drawn as a
            // single shape.
            builder.addPath(path.getNodes());
            icon = builder.build();
            com.app.mlounge.ui.theme.IconBuilder.cache.put("Outlined.Settings", icon);
        }
        SettingsDestination destination;
        // With 48, bit 8 is clear, so the icon from getSettings() is kept as the unselected icon rather
        // than replaced by the selected one. Bit 0x20 hides the label.
        destination = new SettingsDestination("settings", "Settings", icon, androidx.compose.material.icons.filled.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Filled.INSTANCE), 48);
        SETTINGS = destination;
    }

    /**
     * Any object of this type counts as equal, whatever its route, label or icons hold.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsDestination)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash fits the type-only equality above: equal objects always share it.
     */
    @Override
    public final int hashCode() {
        return -1087830748;
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    /**
     * The mask is passed on unchanged, so the base class decides which arguments fall back to
     * their defaults.
     */
    public SettingsDestination(String route, String label, androidx.compose.ui.graphics.vector.ImageVector selectedIcon,
            androidx.compose.ui.graphics.vector.ImageVector unselectedIcon, int defaultsMask) {
        super(route, label, selectedIcon, unselectedIcon, defaultsMask);
    }
}
