package com.app.mlounge.ui.screens.downloads;

import androidx.compose.animation.core.Q0;
import androidx.compose.foundation.layout.M;
import androidx.compose.material3.P;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.C;
import androidx.compose.ui.graphics.T;
import androidx.compose.ui.graphics.t;
import androidx.compose.ui.graphics.vector.G;
import androidx.compose.ui.n;

import com.app.mlounge.ui.theme.AppColors;

import kotlin.Unit;

import okhttp3.internal.platform.l;

/**
 * One stateless function object serves five download-row icons, and kind picks which one invoke
 * renders. All five cases pass the same size argument (20) and the same trailing arguments (3504,
 * 0).
 */
public final class DownloadIconLambda implements kotlin.jvm.functions.Function2 {
    public static final DownloadIconLambda cancelIcon = new DownloadIconLambda(0);
    public static final DownloadIconLambda retryIcon = new DownloadIconLambda(1);
    public static final DownloadIconLambda deleteIcon = new DownloadIconLambda(2);
    public static final DownloadIconLambda playIcon = new DownloadIconLambda(3);
    public static final DownloadIconLambda deleteFallbackIcon = new DownloadIconLambda(4);
    /**
     * Values 0 to 3 select their own case. Any other value, including 4 and negatives, falls to
     * the default, which renders the delete icon.
     */
    public final int kind;

    public DownloadIconLambda(int i) {
        this.kind = i;
    }

    /**
     * composerArg must be a q and changedArg a Number, or the casts throw. The unit result carries
     * no data.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p unit = p.a;
        n modifier = n.b;
        // Each case skips drawing when the composer reports nothing changed
        switch (this.kind) {
            case 0:
                q cancelComposer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && cancelComposer.D()) {
                    cancelComposer.Q();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector cancelVector = l.v();
                    long cancelTint = AppColors.surface;
                    P.a(cancelVector, "Cancel", M.l(modifier, 20), cancelTint, cancelComposer, 3504, 0);
                }
                return unit;
            case 1:
                q retryComposer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && retryComposer.D()) {
                    retryComposer.Q();
                } else {
                    // The vector lives in a static field on another class, so it outlives every
                    // invocation and instance. Anything else that writes that field changes what
                    // this case shows.
                    androidx.compose.ui.graphics.vector.ImageVector refreshVector = android.support.v4.media.session.c.g_2;
                    // Build the refresh icon once and cache it
                    if (refreshVector == null) {
                        // Every path coordinate below stays within 0 to 24, the same range as the
                        // 24.0f values passed here.
                        androidx.compose.ui.graphics.vector.e builder = new androidx.compose.ui.graphics.vector.e("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = G.a;
                        T brush = new T(t.b);
                        Q0 path = android.support.v4.media.session.a.f(17.65f, 6.35f);
                        path.l(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                        path.m(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        path.v(3.57f, 8.0f, 7.99f, 8.0f);
                        path.m(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        path.q(-2.08f);
                        path.m(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path.m(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path.v(2.69f, -6.0f, 6.0f, -6.0f);
                        path.m(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path.r(13.0f, 11.0f);
                        path.q(7.0f);
                        path.y(4.0f);
                        path.s(-2.35f, 2.35f);
                        path.k();
                        androidx.compose.ui.graphics.vector.e.a(builder, path.e, brush);
                        refreshVector = builder.b();
                        // The field is written only after builder.b() returns, so it holds either
                        // null or a finished vector.
                        android.support.v4.media.session.c.g_2 = refreshVector;
                    }
                    long retryTint = AppColors.tertiary;
                    P.a(refreshVector, "Retry", M.l(modifier, 20), retryTint, retryComposer, 3504, 0);
                }
                return unit;
            case 2:
                q deleteComposer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && deleteComposer.D()) {
                    deleteComposer.Q();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector deleteVector = _COROUTINE.b.r();
                    long deleteTint = C.d(4294198070L);
                    P.a(deleteVector, "Delete", M.l(modifier, 20), deleteTint, deleteComposer, 3504, 0);
                }
                return unit;
            case 3:
                q playComposer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && playComposer.D()) {
                    playComposer.Q();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector playVector = _COROUTINE.a.z();
                    long playTint = AppColors.tertiary;
                    P.a(playVector, "Play", M.l(modifier, 20), playTint, playComposer, 3504, 0);
                }
                return unit;
            // This renders exactly as case 2 does, with the same vector, tint and "Delete" text.
            // deleteFallbackIcon differs from deleteIcon only in instance identity, and
            // DownloadComposables wraps each under a different key.
            default:
                q fallbackComposer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && fallbackComposer.D()) {
                    fallbackComposer.Q();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector fallbackVector = _COROUTINE.b.r();
                    long fallbackTint = C.d(4294198070L);
                    P.a(fallbackVector, "Delete", M.l(modifier, 20), fallbackTint, fallbackComposer, 3504, 0);
                }
                return unit;
        }
    }
}
