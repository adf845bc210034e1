package com.app.mlounge.ui.components;

import androidx.compose.animation.core.Q0;
import androidx.compose.material3.y0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * With mode 0 it draws the show/hide icon for visible. With any other mode it draws a clickable
 * wrapper whose content is that icon and whose click toggles visible.
 */
public final class VisibilityToggle implements Function2 {

    public final c0 visible;

    public final int mode;

    public VisibilityToggle(c0 visible, int mode) {
        this.mode = mode;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String description;
        androidx.compose.ui.graphics.vector.ImageVector icon;
        Unit unit = Unit.INSTANCE;
        c0 state = this.visible;
        // Both branches read the same holder, so the icon always matches the value the toggle
        // flips.
        switch(this.mode) {
            case 0: {
                q composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    // Icons are built on first use and cached in static fields
                    if(((Boolean)state.getValue()).booleanValue()) {
                        // A true flag picks the "VisibilityOff" icon, so the icon offers the
                        // action a click will take.
                        icon = okhttp3.internal.platform.l.j;
                        if(icon == null) {
                            // Path coordinates below are in the space given by the 24.0f sizes
                            // passed to this builder. Changing one point without its neighbours
                            // distorts the shape.
                            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = androidx.compose.ui.graphics.vector.G.a;
                            androidx.compose.ui.graphics.T fill = new androidx.compose.ui.graphics.T(androidx.compose.ui.graphics.t.b);
                            Q0 path = android.support.v4.media.session.a.f(12.0f, 7.0f);
                            path.m(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            path.m(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            path.s(2.92f, 2.92f);
                            path.m(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            path.m(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            path.m(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            path.s(2.16f, 2.16f);
                            path.l(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            path.k();
                            path.t(2.0f, 4.27f);
                            path.s(2.28f, 2.28f);
                            path.s(0.46f, 0.46f);
                            path.l(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            path.m(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            path.m(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            path.s(0.42f, 0.42f);
                            path.r(19.73f, 22.0f);
                            path.r(21.0f, 20.73f);
                            path.r(3.27f, 3.0f);
                            path.r(2.0f, 4.27f);
                            path.k();
                            path.t(7.53f, 9.8f);
                            path.s(1.55f, 1.55f);
                            path.m(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            path.m(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            path.m(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            path.s(1.55f, 1.55f);
                            path.m(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            path.m(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            path.m(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            path.k();
                            path.t(11.84f, 9.02f);
                            path.s(3.15f, 3.15f);
                            path.s(0.02f, -0.16f);
                            path.m(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            path.s(-0.17f, 0.01f);
                            path.k();
                            androidx.compose.ui.graphics.vector.e.a(builder, path.e, fill);
                            icon = builder.b();
                            // Stored before returning, so later calls skip the build and reuse
                            // this instance.
                            okhttp3.internal.platform.l.j = icon;
                        }
                    }
                    else {
                        // A false flag picks the "Visibility" icon, cached separately from the one
                        // above.
                        icon = okhttp3.internal.platform.d.j_2;
                        if(icon == null) {
                            androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = androidx.compose.ui.graphics.vector.G.a;
                            androidx.compose.ui.graphics.T fill = new androidx.compose.ui.graphics.T(androidx.compose.ui.graphics.t.b);
                            Q0 path = android.support.v4.media.session.a.f(12.0f, 4.5f);
                            path.l(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            path.m(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            path.v(9.27f, -3.11f, 11.0f, -7.5f);
                            path.m(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            path.k();
                            path.t(12.0f, 17.0f);
                            path.m(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            path.v(2.24f, -5.0f, 5.0f, -5.0f);
                            path.v(5.0f, 2.24f, 5.0f, 5.0f);
                            path.v(-2.24f, 5.0f, -5.0f, 5.0f);
                            path.k();
                            path.t(12.0f, 9.0f);
                            path.m(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            path.v(1.34f, 3.0f, 3.0f, 3.0f);
                            path.v(3.0f, -1.34f, 3.0f, -3.0f);
                            path.v(-1.34f, -3.0f, -3.0f, -3.0f);
                            path.k();
                            androidx.compose.ui.graphics.vector.e.a(builder, path.e, fill);
                            icon = builder.b();
                            okhttp3.internal.platform.d.j_2 = icon;
                        }
                    }

                    // The description follows the same flag as the icon: true gives "Hide", false
                    // gives "Show".
                    if(((Boolean)state.getValue()).booleanValue()) {
                        description = "Hide";
                    }
                    else {
                        description = "Show";
                    }
                    androidx.compose.material3.P.a(icon, description, null, 0L, composer, 0, 12);
                }

                return unit;
            }
            default: {
                q composer = (q)composerArg;
                if((((Number)changedArg).intValue() & 0x3) == 0x2 && composer.D()) {
                    composer.Q();
                } else {
                    // This call and composer.p(false) below bracket the stored-action lookup.
                    composer.V(1937964657);
                    Object toggleAction = composer.M();
                    // The toggle is created only when composer.M() returns l.a. After that the
                    // stored action keeps the holder it captured at creation.
                    if(toggleAction == androidx.compose.runtime.l.a) {
                        // Kind 0 inverts the Boolean held in state.
                        toggleAction = new FlagSetterAction(state, 0);
                        composer.f0(toggleAction);
                    }
                    Function0 onToggle = (Function0) toggleAction;
                    composer.p(false);

                    // The content passes mode 0 with the same holder, so the inner icon redraws
                    // from the value this click changes.
                    y0.e(onToggle, null, false, null, null, androidx.compose.runtime.internal.h.b(-44559792, new VisibilityToggle(state, 0), composer), composer, 0x30006, 30);
                }

                return unit;
            }
        }
    }
}
