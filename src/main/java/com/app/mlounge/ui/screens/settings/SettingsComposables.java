/*
 * Creates eight Compose content lambdas once at class initialization, a label and a Cancel content
 * for each of four settings dialogs. Each is kept in a static final field, so all callers share a
 * single instance.
 */
package com.app.mlounge.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SettingsComposables {
    /**
     * The fields are declared in a different order from their assignments in the static block.
     * That is harmless, because each final field is assigned exactly once there.
     */
    public static final ComposableLambda aspectRatioLambda;
    public static final ComposableLambda controlsOpacityLambda;
    public static final ComposableLambda customPlayerLambda;
    public static final ComposableLambda aspectRatioCancelLambda;
    public static final ComposableLambda customPlayerCancelLambda;
    public static final ComposableLambda controlsOpacityCancelLambda;
    public static final ComposableLambda selectPlayerLambda;
    public static final ComposableLambda selectPlayerCancelLambda;

    static {
        // Each dialog's Cancel button follows the CancelButtonContent instance of the same name,
        // and sits next to that dialog's title.
        CancelButtonContent aspectRatioCancel = CancelButtonContent.ASPECT_RATIO;
        // Wraps the constant in a ComposableLambda with its own fixed integer key and false as the
        // tracked argument. The other seven assignments follow the same pattern, each with a
        // distinct key.
        aspectRatioCancelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1033015842, false, aspectRatioCancel);
        SettingsLabelLambda aspectRatioLabel = SettingsLabelLambda.aspectRatio;
        aspectRatioLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1327956951, false, aspectRatioLabel);
        CancelButtonContent controlsOpacityCancel = CancelButtonContent.CONTROLS_OPACITY;
        controlsOpacityCancelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1748992191, false, controlsOpacityCancel);
        SettingsLabelLambda controlsOpacityLabel = SettingsLabelLambda.controlsOpacity;
        controlsOpacityLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(360951002, false, controlsOpacityLabel);
        CancelButtonContent selectPlayerCancel = CancelButtonContent.SELECT_PLAYER;
        selectPlayerCancelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(473071301, false, selectPlayerCancel);
        SettingsLabelLambda selectPlayerLabel = SettingsLabelLambda.selectPlayer;
        selectPlayerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1238173580, false, selectPlayerLabel);
        CancelButtonContent customPlayerCancel = CancelButtonContent.CUSTOM_PLAYER;
        customPlayerCancelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1378715425, false, customPlayerCancel);
        SettingsLabelLambda customPlayerLabel = SettingsLabelLambda.customPlayer;
        // This is the last of the eight assignments. Because the fields are final, any new dialog
        // content needs both a new field and its own assignment in this block.
        customPlayerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2003389402, false, customPlayerLabel);
    }
}
