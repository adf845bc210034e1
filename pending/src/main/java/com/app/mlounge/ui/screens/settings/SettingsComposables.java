package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps the shared CancelButtonContent and SettingsLabelLambda instances once at class load, so
 * callers reuse the same objects instead of allocating per use.
 */
public abstract class SettingsComposables {
    public static final c aspectRatioLambda;
    public static final c controlsOpacityLambda;
    public static final c customPlayerLambda;
    public static final c firstSettingLambda;
    public static final c fourthSettingLambda;
    public static final c secondSettingLambda;
    public static final c selectPlayerLambda;
    public static final c thirdSettingLambda;

    static {
        // The numbered setting fields follow the CancelButtonContent order, with FIRST through
        // FOURTH feeding first through fourth.
        CancelButtonContent cancelButtonContent = CancelButtonContent.FIRST_VARIANT;
        // Each wrapper gets a distinct integer key and the same false flag.
        firstSettingLambda = new c(cancelButtonContent, false, 1033015842);
        SettingsLabelLambda settingsLabelLambda = SettingsLabelLambda.aspectRatio;
        aspectRatioLambda = new c(settingsLabelLambda, false, -1327956951);
        CancelButtonContent cancelButtonContent2 = CancelButtonContent.SECOND_VARIANT;
        secondSettingLambda = new c(cancelButtonContent2, false, -1748992191);
        SettingsLabelLambda settingsLabelLambda2 = SettingsLabelLambda.controlsOpacity;
        controlsOpacityLambda = new c(settingsLabelLambda2, false, 360951002);
        CancelButtonContent cancelButtonContent3 = CancelButtonContent.THIRD_VARIANT;
        thirdSettingLambda = new c(cancelButtonContent3, false, 473071301);
        SettingsLabelLambda settingsLabelLambda3 = SettingsLabelLambda.selectPlayer;
        selectPlayerLambda = new c(settingsLabelLambda3, false, 1238173580);
        CancelButtonContent cancelButtonContent4 = CancelButtonContent.FOURTH_VARIANT;
        fourthSettingLambda = new c(cancelButtonContent4, false, -1378715425);
        SettingsLabelLambda settingsLabelLambda4 = SettingsLabelLambda.customPlayer;
        customPlayerLambda = new c(settingsLabelLambda4, false, -2003389402);
    }
}
