package com.app.mlounge.ui.theme;

import androidx.compose.ui.graphics.C;

public abstract class AppColors {
    public static final long primary = C.d(4279176975L);
    public static final long onPrimary = C.d(4279900698L);
    public static final long primaryContainer = C.d(4280624421L);
    public static final long onPrimaryContainer = C.d(4280163870L);
    public static final long secondary = C.d(4281545523L);
    /**
     * tertiary and gold start from the same value but are separate fields; changing one leaves the
     * other as is.
     */
    public static final long tertiary = C.d(4285308927L);
    public static final long secondaryContainer = C.d(4283072480L);
    public static final long surfaceVariant = C.d(4283354564L);
    public static final long error = C.d(4294948685L);
    public static final long errorContainer = C.d(4293227379L);
    public static final long onSurface = C.d(4292927712L);
    public static final long outline = C.d(4293454056L);
    public static final long surface = C.d(4289769648L);
    public static final long scrim = C.d(4286611584L);
    public static final long inverseSurface = C.d(4293874512L);
    public static final long shadow = C.d(4284922730L);
    /**
     * Assigned in the static block after the fields above, using the same value as tertiary.
     */
    public static final long gold;
    public static final long teal = C.d(4280167754L);
    public static final long orange = C.d(4294956800L);

    static {
        C.d(4294953512L);
        gold = C.d(4285308927L);
    }

    /**
     * Getters return the static fields, so field and getter access always give the same value.
     */
    public static final long getPrimary() {
        return primary;
    }

    public static final long getGold() {
        return gold;
    }

    public static final long getOutline() {
        return outline;
    }

    public static final long getSurface() {
        return surface;
    }

    public static final long getTertiary() {
        return tertiary;
    }
}
