package com.app.mlounge.ui.navigation;

import androidx.compose.animation.core.Q0;
import androidx.compose.ui.graphics.T;
import androidx.compose.ui.graphics.vector.G;

/**
 * Singleton destination for the route "adult". ADULT is the only instance created in this class.
 */
public final class AdultDestination extends NavDestination {
    public static final AdultDestination ADULT;

    static {
        // Builds the outlined lock icon once and caches it
        androidx.compose.ui.graphics.vector.f lockIcon = okhttp3.internal.platform.l.k;
        // The icon is held in a shared static field. It is built only while that field is null,
        // and the result is written back so later readers get the same object.
        if (lockIcon == null) {
            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Outlined.Lock", 24.0F,
                    24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G.a;
            T fill = new T(androidx.compose.ui.graphics.t.b);
            Q0 path = new Q0(3);
            // All path coordinates stay within the 24 by 24 viewport given to the builder. The
            // lock's outer extent runs from x 4 to 20 and y 1 to 22.
            path.t(18.0F, 8.0F);
            path.q(-1.0F);
            path.r(17.0F, 6.0F);
            path.m(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
            path.u(7.0F, 3.24F, 7.0F, 6.0F);
            path.z(2.0F);
            path.r(6.0F, 8.0F);
            path.m(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.z(10.0F);
            path.m(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.q(12.0F);
            path.m(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.r(20.0F, 10.0F);
            path.m(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.k();
            path.t(9.0F, 6.0F);
            path.m(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
            path.v(3.0F, 1.34F, 3.0F, 3.0F);
            path.z(2.0F);
            path.r(9.0F, 8.0F);
            path.r(9.0F, 6.0F);
            path.k();
            path.t(18.0F, 20.0F);
            path.r(6.0F, 20.0F);
            path.r(6.0F, 10.0F);
            path.q(12.0F);
            path.z(10.0F);
            path.k();
            path.t(12.0F, 17.0F);
            path.m(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.v(-0.9F, -2.0F, -2.0F, -2.0F);
            path.v(-2.0F, 0.9F, -2.0F, 2.0F);
            path.v(0.9F, 2.0F, 2.0F, 2.0F);
            path.k();
            androidx.compose.ui.graphics.vector.e.a(builder, path.e, fill);
            lockIcon = builder.b();
            okhttp3.internal.platform.l.k = lockIcon;
        }
        AdultDestination destination;
        // The built lock is the unselected icon, and the selected icon comes from y().
        destination = new AdultDestination("adult", "Adult", lockIcon, _COROUTINE.a.y(), 16);
        ADULT = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two AdultDestination instances are equal. This keeps the fixed hashCode consistent
        // with equals.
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

    public AdultDestination(String route, String title, androidx.compose.ui.graphics.vector.f icon,
            androidx.compose.ui.graphics.vector.f selectedIcon, int flags) {
        super(route, title, icon, selectedIcon, flags);
    }
}
