package com.app.mlounge.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppColors {
    public static final long primary = ColorKt.Color(4279176975L);
    public static final long onPrimary = ColorKt.Color(4279900698L);
    public static final long primaryContainer = ColorKt.Color(4280624421L);
    public static final long onPrimaryContainer = ColorKt.Color(4280163870L);
    public static final long secondary = ColorKt.Color(4281545523L);
    /**
     * tertiary and gold start from the same value but are separate fields; changing one leaves the
     * other as is.
     */
    public static final long tertiary = ColorKt.Color(4285308927L);
    public static final long secondaryContainer = ColorKt.Color(4283072480L);
    public static final long surfaceVariant = ColorKt.Color(4283354564L);
    public static final long error = ColorKt.Color(4294948685L);
    public static final long errorContainer = ColorKt.Color(4293227379L);
    public static final long onSurface = ColorKt.Color(4292927712L);
    public static final long outline = ColorKt.Color(4293454056L);
    public static final long surface = ColorKt.Color(4289769648L);
    public static final long scrim = ColorKt.Color(4286611584L);
    public static final long inverseSurface = ColorKt.Color(4293874512L);
    public static final long shadow = ColorKt.Color(4284922730L);
    /**
     * Assigned in the static block after the fields above, using the same value as tertiary.
     */
    public static final long gold;
    public static final long teal = ColorKt.Color(4280167754L);
    public static final long orange = ColorKt.Color(4294956800L);

    static {
        ColorKt.Color(4294953512L);
        gold = ColorKt.Color(4285308927L);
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
