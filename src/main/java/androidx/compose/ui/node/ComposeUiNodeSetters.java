/*
 * Copies ComposeUiNode.Companion's node constructor and four property setters into raw static
 * fields, read once at class load. The Function0 creates a node, and each Function2 sets one
 * property on it, the same shape that RuntimeCalls.updaterSet takes as its block.
 */
package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Companion's node setters, as the inlined layouts read them. */
public final class ComposeUiNodeSetters {
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
