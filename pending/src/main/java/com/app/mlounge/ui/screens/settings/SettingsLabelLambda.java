package com.app.mlounge.ui.screens.settings;

import androidx.compose.material3.Q0;
import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Four shared instances, one per label. Variants 0 to 2 are matched exactly, and every other value
 * falls to the default, which renders "Custom Player".
 */
public final class SettingsLabelLambda implements Function2 {
    public static final SettingsLabelLambda aspectRatio;
    public static final SettingsLabelLambda controlsOpacity;
    public static final SettingsLabelLambda customPlayer;
    public static final SettingsLabelLambda selectPlayer;
    /**
     * The variant is fixed at construction, so each instance always renders the same label.
     */
    public final int variant;

    static {
        aspectRatio = new SettingsLabelLambda(0);
        controlsOpacity = new SettingsLabelLambda(1);
        selectPlayer = new SettingsLabelLambda(2);
        customPlayer = new SettingsLabelLambda(3);
    }

    public SettingsLabelLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q composer;
        String label;
        long color;
        // Each label is skipped when its inputs are unchanged and the composer allows skipping
        switch (this.variant) {
            case 0:
                composer = (q) composerArg;
                // Only the low two bits count. Values such as 2 or 6 give 2 and may take the skip
                // path, while 1, 3 or 7 always render.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    label = "Aspect Ratio";
                    color = AppColors.outline;
                    // All four branches pass identical arguments apart from the label text, so a
                    // style change must be repeated in each.
                    Q0.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    label = "Controls Opacity";
                    color = AppColors.outline;
                    Q0.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            case 2:
                composer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    label = "Select Player";
                    color = AppColors.outline;
                    Q0.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            default:
                composer = (q) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.Q();
                } else {
                    label = "Custom Player";
                    color = AppColors.outline;
                    Q0.b(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
        }
    }
}
