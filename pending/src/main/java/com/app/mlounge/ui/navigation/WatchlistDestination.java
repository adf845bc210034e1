package com.app.mlounge.ui.navigation;

import androidx.compose.animation.core.Q0;
import androidx.compose.ui.graphics.T;
import androidx.compose.ui.graphics.vector.G;

/**
 * Watchlist navigation destination.
 */
public final class WatchlistDestination extends NavDestination {
    /**
     * Built once in the static block, so every reader of this field shares the same instance.
     */
    public static final WatchlistDestination WATCHLIST;

    static {
        // Outlined bookmark icon, built once and cached
        androidx.compose.ui.graphics.vector.f icon = _COROUTINE.b.j_2;
        // The icon is held in a shared static field, so only the first class to find it null
        // builds it.
        if (icon == null) {
            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Outlined.BookmarkBorder",
                    24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G.a;
            T fill = new T(androidx.compose.ui.graphics.t.b);
            // Here the node list starts empty, so the first node must be the absolute start point
            // on the next line.
            Q0 path = new Q0(3);
            path.t(17.0F, 3.0F);
            path.r(7.0F, 3.0F);
            path.m(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.z(16.0F);
            path.s(7.0F, -3.0F);
            path.s(7.0F, 3.0F);
            path.r(19.0F, 5.0F);
            path.m(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.k();
            path.t(17.0F, 18.0F);
            path.s(-5.0F, -2.18F);
            path.r(7.0F, 18.0F);
            path.r(7.0F, 5.0F);
            path.q(10.0F);
            path.z(13.0F);
            path.k();
            // All nodes, including both outlines, are handed over in one list with one fill.
            androidx.compose.ui.graphics.vector.e.a(builder, path.e, fill);
            icon = builder.b();
            _COROUTINE.b.j_2 = icon;
        }
        WatchlistDestination destination;
        // 48 leaves bit 8 clear, so the icon from a.u() is kept as the unselected icon. Bit 0x20
        // hides the label.
        destination = new WatchlistDestination("watchlist", "Watchlist", icon, _COROUTINE.a.u(), 48);
        WATCHLIST = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances compare equal whatever their fields hold, because only the type is
        // checked.
        if (!(other instanceof WatchlistDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, to agree with equals, which ignores every field.
        return -1166848756;
    }

    @Override
    public final String toString() {
        return "Watchlist";
    }

    public WatchlistDestination(String route, String label, androidx.compose.ui.graphics.vector.f selectedIcon,
            androidx.compose.ui.graphics.vector.f unselectedIcon, int defaultsMask) {
        super(route, label, selectedIcon, unselectedIcon, defaultsMask);
    }
}
