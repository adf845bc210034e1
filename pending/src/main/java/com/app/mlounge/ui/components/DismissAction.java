package com.app.mlounge.ui.components;

/**
 * Hides or shows the Boolean held in visible and may call onDismiss. Kinds 0 to 3 behave alike, as
 * do 4 and 6, and 5 and every other value.
 */
public final class DismissAction implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body runs
    public final int kind;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.runtime.MutableState visible;

    public DismissAction(kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState visible, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        androidx.compose.runtime.MutableState visible = this.visible;
        switch (kind) {
            case 0:
                // The flag is cleared before onDismiss runs, so the callback already sees false.
                // For kinds 0 to 3, onDismiss may be null.
                visible.setValue(Boolean.FALSE);
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                visible.setValue(Boolean.FALSE);
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                visible.setValue(Boolean.FALSE);
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                visible.setValue(Boolean.FALSE);
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Kinds 4 and 6 set the flag to true and then call onDismiss with no null check,
                // so onDismiss must be non-null for them.
                visible.setValue(Boolean.TRUE);
                onDismiss.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                // Two-step dismissal: a call while the flag is true only clears it. onDismiss runs
                // only on a call made while the flag is already false, so it is needed there
                // non-null.
                if (((Boolean) visible.getValue()).booleanValue()) {
                    visible.setValue(Boolean.FALSE);
                } else {
                    onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                visible.setValue(Boolean.TRUE);
                onDismiss.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                if (((Boolean) visible.getValue()).booleanValue()) {
                    visible.setValue(Boolean.FALSE);
                } else {
                    onDismiss.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
