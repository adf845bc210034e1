/*
 * Holds a coroutine scope for a composition and forwards every remember callback to a
 * CompositionScopedCoroutineScopeCanceller built around that same scope. The holder adds no logic
 * of its own, so when the scope is cancelled is up to the canceller alone.
 */
package androidx.compose.runtime;

import kotlinx.coroutines.CoroutineScope;

/**
 * The remembered holder of rememberCoroutineScope() as the callers build it (`RememberedScope(scope)`,
 * then reads `scope`): it passes the remember callbacks to the runtime's own canceller, which cancels the
 * scope when the composition forgets or abandons it.
 */
public final class RememberedScope implements RememberObserver {
    public final CoroutineScope scope;
    private final RememberObserver canceller;

    public RememberedScope(CoroutineScope scope) {
        this.scope = scope;
        // Built once per holder, so the callbacks always reach the canceller for this holder's
        // scope.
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
