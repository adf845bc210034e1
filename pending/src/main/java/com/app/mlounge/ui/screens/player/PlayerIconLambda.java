package com.app.mlounge.ui.screens.player;

import androidx.compose.animation.core.Q0;
import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves eight shared lambdas, chosen by index. Any index above 6 lands in the default
 * branch, which shows "Reset".
 */
public final class PlayerIconLambda implements Function2 {
    public static final PlayerIconLambda loadSubtitleIcon = new PlayerIconLambda(0);
    public static final PlayerIconLambda closeIcon = new PlayerIconLambda(1);
    public static final PlayerIconLambda closeButton = new PlayerIconLambda(2);
    public static final PlayerIconLambda decreaseSizeIcon = new PlayerIconLambda(3);
    public static final PlayerIconLambda increaseSizeIcon = new PlayerIconLambda(4);
    public static final PlayerIconLambda decreaseIcon = new PlayerIconLambda(5);
    public static final PlayerIconLambda increaseIcon = new PlayerIconLambda(6);
    public static final PlayerIconLambda resetIcon = new PlayerIconLambda(7);
    public final int index;

    public PlayerIconLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The file-open icon is built once and cached.
                    androidx.compose.ui.graphics.vector.ImageVector icon = coil3.network.g.h_2;
                    // The static field g.h_2 keeps the result. Only a non-skipped call that finds
                    // it null builds the vector; later calls reuse the stored icon.
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.e iconBuilder = new androidx.compose.ui.graphics.vector.e("Filled.FileOpen",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.G.a;
                        androidx.compose.ui.graphics.T fill = new androidx.compose.ui.graphics.T(androidx.compose.ui.graphics.t.b);
                        Q0 pathBuilder = new Q0(3);
                        pathBuilder.t(14.0f, 2.0f);
                        pathBuilder.p(6.0f);
                        pathBuilder.l(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f);
                        pathBuilder.z(16.0f);
                        pathBuilder.m(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        pathBuilder.p(15.0f);
                        pathBuilder.z(-8.0f);
                        pathBuilder.q(5.0f);
                        pathBuilder.y(8.0f);
                        pathBuilder.r(14.0f, 2.0f);
                        pathBuilder.k();
                        pathBuilder.t(13.0f, 9.0f);
                        pathBuilder.y(3.5f);
                        pathBuilder.r(18.5f, 9.0f);
                        pathBuilder.p(13.0f);
                        pathBuilder.k();
                        pathBuilder.t(17.0f, 21.66f);
                        pathBuilder.y(16.0f);
                        pathBuilder.q(5.66f);
                        pathBuilder.z(2.0f);
                        pathBuilder.q(-2.24f);
                        pathBuilder.s(2.95f, 2.95f);
                        pathBuilder.s(-1.41f, 1.41f);
                        pathBuilder.r(19.0f, 19.41f);
                        pathBuilder.s(0.0f, 2.24f);
                        pathBuilder.p(17.0f);
                        pathBuilder.k();
                        androidx.compose.ui.graphics.vector.e.a(iconBuilder, pathBuilder.e, fill);
                        icon = iconBuilder.b();
                        coil3.network.g.h_2 = icon;
                    }
                    // Only this icon is tinted with AppColors.tertiary; the other icons use t.c.
                    androidx.compose.material3.P.a(icon, "Load subtitle file", null, AppColors.tertiary, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 1 and 2 pass the same icon and the same "Close" label.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    androidx.compose.material3.P.a(okhttp3.internal.platform.l.v(), "Close", null, androidx.compose.ui.graphics.t.c, composer2, 3120, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    androidx.compose.material3.P.a(okhttp3.internal.platform.l.v(), "Close", null, androidx.compose.ui.graphics.t.c, composer3, 3120, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 3 and 5 share one icon, as do cases 4 and 6. Each pair differs only in its
            // label string.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    androidx.compose.material3.P.a(coil3.network.g.u(), "Decrease size", null, androidx.compose.ui.graphics.t.c, composer4, 3120, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    androidx.compose.material3.P.a(okhttp3.internal.platform.d.q(), "Increase size", null, androidx.compose.ui.graphics.t.c, composer5, 3120, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    androidx.compose.material3.P.a(coil3.network.g.u(), "Decrease", null, androidx.compose.ui.graphics.t.c, composer6, 3120, 4);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    androidx.compose.material3.P.a(okhttp3.internal.platform.d.q(), "Increase", null, androidx.compose.ui.graphics.t.c, composer7, 3120, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Indexes 7 and above pass the string "Reset" and AppColors.tertiary to Q0.b instead
            // of drawing an icon through P.a.
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    androidx.compose.material3.Q0.b("Reset", null, AppColors.tertiary, okhttp3.internal.platform.d.v(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 3462, 0, 131058);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
