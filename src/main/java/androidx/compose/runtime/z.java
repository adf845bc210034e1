package androidx.compose.runtime;

import kotlinx.coroutines.CoroutineScope;

/**
 * The remembered holder of rememberCoroutineScope() as compiled code builds it (`z(scope)`, then
 * reads `e`): it passes the remember callbacks to the runtime's own canceller, which cancels the
 * scope when the composition forgets or abandons it.
 */
public final class z implements RememberObserver {
    public final CoroutineScope e;
    private final RememberObserver canceller;

    public z(CoroutineScope scope) {
        this.e = scope;
        this.canceller = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    @Override
    public void onRemembered() {
        canceller.onRemembered();
    }

    @Override
    public void onForgotten() {
        canceller.onForgotten();
    }

    @Override
    public void onAbandoned() {
        canceller.onAbandoned();
    }
}
