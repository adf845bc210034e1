/*
 * Composes a subtitle card: each non-skipped call builds the modifier, shape and colours,
 * remembers a composable lambda around a new SubtitleCardContent made from the fields, and calls
 * Card with them, while a skippable call emits nothing new.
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
 * Holds the panel's arguments and passes them unchanged to SubtitleCardContent, which is placed
 * inside the Material3Composables.Card container.
 */
public final class PlayerPanel implements Function2 {
    public final boolean loading;
    public final SubtitleItem selected;
    public final Function0 onOff;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onLoadFile;
    public final Function0 onClose;

    public PlayerPanel(boolean loading, SubtitleItem selected, Function0 onOff, List items, Function1 onSelect, Function0 onLoadFile, Function0 onClose) {
        this.loading = loading;
        this.selected = selected;
        this.onOff = onOff;
        this.items = items;
        this.onSelect = onSelect;
        this.onLoadFile = onLoadFile;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Work is skipped only when the low two bits of changed equal 2 and the composer can skip;
        // for example changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1 and always
        // recomposes.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // fillMaxWidth gets fraction 0.85 and its result is passed to fillMaxHeight with 0.7,
            // so both constraints apply on one modifier chain.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxHeight(androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 0.85f), 0.7f);
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapes.of(16);
            // The container colour is looked up from AppColors on every non-skipped pass, using
            // the composer.
            androidx.compose.material3.CardColors colors = Material3Composables.cardColors(AppColors.INSTANCE.getSurfaceRole(), composer);
            boolean loading = this.loading;
            SubtitleItem selected = this.selected;
            Function0 onOff = this.onOff;
            List items = this.items;
            Function1 onSelect = this.onSelect;
            Function0 onLoadFile = this.onLoadFile;
            Function0 onClose = this.onClose;
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdas.remember(-1843188989, new SubtitleCardContent(loading, selected, onOff, items, onSelect, onLoadFile, onClose), composer);
            Material3Composables.Card(modifier, shape, colors, null, content, composer, 196614, 24);
        } else {
            // On a skip the card from the previous composition stays as it was and no field of
            // this instance is read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
