/*
 * Collects a flow of Compose interactions and latches a MutableState to true on a press. The id
 * picks a switch branch, but every branch runs the same check, so all ids behave alike. emit
 * finishes without suspending and returns Unit. Nothing here resets the state, so any reset is up
 * to whoever owns pressedState.
 */
package com.app.mlounge.ui.components;

import kotlinx.coroutines.flow.FlowCollector;

public final class PressedStateCollector implements FlowCollector {
    public final int id;
    public final androidx.compose.runtime.MutableState pressedState;

    /**
     * The caller supplies and owns the state. Only emit writes to it, and only with Boolean.TRUE.
     */
    public PressedStateCollector(androidx.compose.runtime.MutableState pressedState, int id) {
        this.id = id;
        this.pressedState = pressedState;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.id) {
            case 0:
                // Only press interactions set the state to true. Every other interaction
                // leaves it unchanged, so this collector never writes false. A value that is not
                // an interaction throws ClassCastException.
                if (((androidx.compose.foundation.interaction.Interaction) value) instanceof androidx.compose.foundation.interaction.PressInteraction.Press) {
                    this.pressedState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            // Same as case 0: a press writes true and every other interaction is ignored.
            case 1:
                if (((androidx.compose.foundation.interaction.Interaction) value) instanceof androidx.compose.foundation.interaction.PressInteraction.Press) {
                    this.pressedState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (((androidx.compose.foundation.interaction.Interaction) value) instanceof androidx.compose.foundation.interaction.PressInteraction.Press) {
                    this.pressedState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (((androidx.compose.foundation.interaction.Interaction) value) instanceof androidx.compose.foundation.interaction.PressInteraction.Press) {
                    this.pressedState.setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
