package com.app.mlounge.ui.navigation;

import androidx.compose.animation.core.Q0;
import androidx.compose.ui.graphics.T;
import androidx.compose.ui.graphics.vector.G;
import androidx.compose.ui.graphics.vector.v;

import java.util.ArrayList;

/**
 * Services navigation destination.
 */
public final class ServicesDestination extends NavDestination {
    /**
     * Built once in the static block, so every reader of this field shares the same instance.
     */
    public static final ServicesDestination SERVICES;

    static {
        // Outlined cloud icon, built once and cached
        androidx.compose.ui.graphics.vector.f icon = android.support.v4.media.session.c.j_2;
        // The icon is held in a shared static field: only the first class to find it null builds
        // it, and later reads reuse the stored object.
        if (icon == null) {
            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Outlined.Cloud",
                    24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G.a;
            T fill = new T(androidx.compose.ui.graphics.t.b);
            Q0 path = android.support.v4.media.session.a.f(12.0F, 6.0F);
            path.m(2.62F, 0.0F, 4.88F, 1.86F, 5.39F, 4.43F);
            path.s(0.3F, 1.5F);
            path.s(1.53F, 0.11F);
            path.m(1.56F, 0.1F, 2.78F, 1.41F, 2.78F, 2.96F);
            path.m(0.0F, 1.65F, -1.35F, 3.0F, -3.0F, 3.0F);
            path.p(6.0F);
            path.m(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
            path.m(0.0F, -2.05F, 1.53F, -3.76F, 3.56F, -3.97F);
            path.s(1.07F, -0.11F);
            path.s(0.5F, -0.95F);
            path.l(8.08F, 7.14F, 9.94F, 6.0F, 12.0F, 6.0F);
            // This is the same list the builder receives below, so nodes appended to it directly
            // keep their place in call order.
            ArrayList pathNodes = path.e;
            // Appended straight to the node list between the calls above and below; moving this
            // line changes the outline.
            pathNodes.add(new v(0.0F, -2.0F));
            path.l(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
            path.l(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
            path.m(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
            path.q(13.0F);
            path.m(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            path.m(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
            path.l(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
            path.k();
            androidx.compose.ui.graphics.vector.e.a(builder, pathNodes, fill);
            icon = builder.b();
            // Stored back so that later readers skip the build.
            android.support.v4.media.session.c.j_2 = icon;
        }
        ServicesDestination destination;
        // Mask 48 is 0x20 | 0x10. Bit 8 is clear, so the second icon is kept as the unselected
        // icon, and bit 0x20 is set, so showLabel is false.
        destination = new ServicesDestination("services", "Services", icon, _COROUTINE.a.v(), 48);
        SERVICES = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances compare equal whatever their fields hold, because only the type is
        // checked.
        if (!(other instanceof ServicesDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, to agree with equals, which ignores every field.
        return -1143252641;
    }

    @Override
    public final String toString() {
        return "Services";
    }

    public ServicesDestination(String route, String label, androidx.compose.ui.graphics.vector.f selectedIcon,
            androidx.compose.ui.graphics.vector.f unselectedIcon, int defaultsMask) {
        super(route, label, selectedIcon, unselectedIcon, defaultsMask);
    }
}
