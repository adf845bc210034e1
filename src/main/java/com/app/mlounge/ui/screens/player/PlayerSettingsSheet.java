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
    public final Function1 onRetry;
    public final float fraction;
    public final List items;
    public final int selectedIndex;
    public final Function1 onItemSelected;
    public final List options;
    public final int selected;
    public final Function1 onTrackPick;
    public final Function1 onClose;
    public final long timeoutMs;

    public PlayerSettingsSheet(Function0 onDismiss, Function1 onRetry, float f, List list, int i, Function1 onItemSelected, List list2, int i2, Function1 onTrackPick, Function1 onClose, long j) {
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.fraction = f;
        this.items = list;
        this.selectedIndex = i;
        this.onItemSelected = onItemSelected;
        this.options = list2;
        this.selected = i2;
        this.onTrackPick = onTrackPick;
        this.onClose = onClose;
        this.timeoutMs = j;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Draws unless the low two bits of changed are 2 and the composer can skip.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeModifiers.wrapContentHeight(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 0.85f));
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapes.of(16);
            androidx.compose.material3.CardColors colors = Material3Composables.cardColors(AppColors.INSTANCE.getSurfaceRole(), composer);
            List items = this.items;
            List options = this.options;
            Function1 onClose = this.onClose;
            long j = this.timeoutMs;
            Function0 onDismiss = this.onDismiss;
            Function1 onRetry = this.onRetry;
            float fraction = this.fraction;
            int selectedIndex = this.selectedIndex;
            Function1 onItemSelected = this.onItemSelected;
            int selected = this.selected;
            Function1 onTrackPick = this.onTrackPick;
            // The arguments keep the same order as this class's constructor, so keep the two in
            // step when adding a field. A new content object is created on every pass that is not
            // skipped.
            SubtitleSettingsContent subtitleSettingsContent = new SubtitleSettingsContent(onDismiss, onRetry, fraction, items, selectedIndex, onItemSelected, options, selected, onTrackPick, onClose, j);
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdas.remember(48059655, subtitleSettingsContent, composer);
            Material3Composables.Card(modifier, shape, colors, null, content, composer, 196614, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
