/*
 * Composes the subtitle settings card: a non-skipped call reads every stored setting and callback,
 * builds a SubtitleSettingsContent from them, remembers it as a composable lambda and passes it to
 * Card with a modifier, shape and colours built on the spot, while a skippable call only skips the
 * group.
 */
package com.app.mlounge.ui.screens.player;

import androidx.compose.material3.Material3Composables;
import androidx.compose.runtime.Composer;

import com.app.mlounge.ui.theme.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the sheet's arguments and passes them unchanged to SubtitleSettingsContent, which is
 * placed inside the Material3Composables.Card container.
 */
public final class PlayerSettingsSheet implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSizeChange;
    /**
     * Size, colours and offset are only stored and forwarded; this class checks no range or list
     * membership for them.
     */
    public final float size;
    public final List textColors;
    public final int textColor;
    public final Function1 onTextColor;
    public final List backgrounds;
    public final int background;
    public final Function1 onBackground;
    public final Function1 onOffsetChange;
    public final long offsetMs;

    public PlayerSettingsSheet(Function0 onDismiss, Function1 onSizeChange, float size, List textColors, int textColor, Function1 onTextColor, List backgrounds, int background, Function1 onBackground, Function1 onOffsetChange, long offsetMs) {
        this.onDismiss = onDismiss;
        this.onSizeChange = onSizeChange;
        this.size = size;
        this.textColors = textColors;
        this.textColor = textColor;
        this.onTextColor = onTextColor;
        this.backgrounds = backgrounds;
        this.background = background;
        this.onBackground = onBackground;
        this.onOffsetChange = onOffsetChange;
        this.offsetMs = offsetMs;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Same skip rule as the player panel: only low two bits equal to 2 together with a
        // skipping composer avoid a rebuild.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Width uses fraction 0.85, while height wraps the content rather than taking a fixed
            // fraction.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeModifiers.wrapContentHeight(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 0.85f));
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapes.of(16);
            androidx.compose.material3.CardColors colors = Material3Composables.cardColors(AppColors.INSTANCE.getSurfaceRole(), composer);
            // These locals are read in a different order than the constructor lists them; the
            // order does not matter because SubtitleSettingsContent below receives them in
            // constructor order.
            List textColors = this.textColors;
            List backgrounds = this.backgrounds;
            Function1 onOffsetChange = this.onOffsetChange;
            long offsetMs = this.offsetMs;
            Function0 onDismiss = this.onDismiss;
            Function1 onSizeChange = this.onSizeChange;
            float size = this.size;
            int textColor = this.textColor;
            Function1 onTextColor = this.onTextColor;
            int background = this.background;
            Function1 onBackground = this.onBackground;
            // The content gets the same eleven values in the same order as this sheet's
            // constructor, so a new parameter must be added in both places.
            SubtitleSettingsContent subtitleSettingsContent = new SubtitleSettingsContent(onDismiss, onSizeChange, size, textColors, textColor, onTextColor, backgrounds, background, onBackground, onOffsetChange, offsetMs);
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdas.remember(48059655, subtitleSettingsContent, composer);
            Material3Composables.Card(modifier, shape, colors, null, content, composer, 196614, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
