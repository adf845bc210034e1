package com.app.mlounge.ui.navigation;

import androidx.compose.animation.core.Q0;
import androidx.compose.ui.graphics.T;
import androidx.compose.ui.graphics.vector.G;

/**
 * Singleton destination for the route "downloads".
 */
public final class DownloadsDestination extends NavDestination {
    public static final DownloadsDestination DOWNLOADS;

    static {
        // Builds the outlined download icon once and caches it
        androidx.compose.ui.graphics.vector.f downloadIcon = coil3.network.g.n_2;
        // The icon is built once, only while the shared field is null. It is then stored there so
        // the same object is reused.
        if (downloadIcon == null) {
            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Outlined.Download",
                    24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G.a;
            T fill = new T(androidx.compose.ui.graphics.t.b);
            Q0 path = new Q0(3);
            // All coordinates fall within the 24 by 24 viewport, spanning x 5 to 19 and y 3 to 20.
            path.t(19.0F, 9.0F);
            path.q(-4.0F);
            path.r(15.0F, 3.0F);
            path.r(9.0F, 3.0F);
            path.z(6.0F);
            path.r(5.0F, 9.0F);
            path.s(7.0F, 7.0F);
            path.s(7.0F, -7.0F);
            path.k();
            path.t(11.0F, 11.0F);
            path.r(11.0F, 5.0F);
            path.q(2.0F);
            path.z(6.0F);
            path.q(1.17F);
            path.r(12.0F, 13.17F);
            path.r(9.83F, 11.0F);
            path.r(11.0F, 11.0F);
            path.k();
            path.t(5.0F, 18.0F);
            path.q(14.0F);
            path.z(2.0F);
            path.r(5.0F, 20.0F);
            path.k();
            androidx.compose.ui.graphics.vector.e.a(builder, path.e, fill);
            downloadIcon = builder.b();
            coil3.network.g.n_2 = downloadIcon;
        }
        DownloadsDestination destination;
        // The built download icon is the unselected icon, and x() supplies the selected one.
        destination = new DownloadsDestination("downloads", "Downloads", downloadIcon, okhttp3.internal.platform.l.x(), 48);
        DOWNLOADS = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance is equal to every other, which is consistent with the fixed hashCode.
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

    public DownloadsDestination(String route, String title, androidx.compose.ui.graphics.vector.f icon,
            androidx.compose.ui.graphics.vector.f selectedIcon, int flags) {
        super(route, title, icon, selectedIcon, flags);
    }
}
