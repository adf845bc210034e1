package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps the shared CancelButtonContent and SettingsLabelLambda instances once at class load, so
 * callers reuse the same objects instead of allocating per use.
 */
public abstract class SettingsComposables {
    public static final ComposableLambda aspectRatioLambda;
    public static final ComposableLambda controlsOpacityLambda;
    public static final ComposableLambda customPlayerLambda;
    public static final ComposableLambda firstSettingLambda;
    public static final ComposableLambda fourthSettingLambda;
    public static final ComposableLambda secondSettingLambda;
    public static final ComposableLambda selectPlayerLambda;
    public static final ComposableLambda thirdSettingLambda;

    static {
        // The numbered setting fields follow the CancelButtonContent order, with FIRST through
        // FOURTH feeding first through fourth.
        CancelButtonContent cancelButtonContent = CancelButtonContent.FIRST_VARIANT;
        // Each wrapper gets a distinct integer key and the same false flag.
        firstSettingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1033015842, false, cancelButtonContent);
        SettingsLabelLambda settingsLabelLambda = SettingsLabelLambda.aspectRatio;
        aspectRatioLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1327956951, false, settingsLabelLambda);
        CancelButtonContent cancelButtonContent2 = CancelButtonContent.SECOND_VARIANT;
        secondSettingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1748992191, false, cancelButtonContent2);
        SettingsLabelLambda settingsLabelLambda2 = SettingsLabelLambda.controlsOpacity;
        controlsOpacityLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(360951002, false, settingsLabelLambda2);
        CancelButtonContent cancelButtonContent3 = CancelButtonContent.THIRD_VARIANT;
        thirdSettingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(473071301, false, cancelButtonContent3);
        SettingsLabelLambda settingsLabelLambda3 = SettingsLabelLambda.selectPlayer;
        selectPlayerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1238173580, false, settingsLabelLambda3);
        CancelButtonContent cancelButtonContent4 = CancelButtonContent.FOURTH_VARIANT;
        fourthSettingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1378715425, false, cancelButtonContent4);
        SettingsLabelLambda settingsLabelLambda4 = SettingsLabelLambda.customPlayer;
        customPlayerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2003389402, false, settingsLabelLambda4);
    }
}
