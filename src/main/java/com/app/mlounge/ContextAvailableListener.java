/*
 * Runs once per MainActivity when its context becomes available, marking the activity injected and
 * fetching its component.
 */
package com.app.mlounge;

public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public ContextAvailableListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        MainActivity mainActivity = this.activity;
        // The flag keeps a repeated callback from doing the step again; the cast and getClass fail
        // fast if the component is null or is not a ComponentProvider.
        if (!mainActivity.injected) {
            mainActivity.injected = true;
            ((ComponentProvider) mainActivity.generatedComponent()).getClass();
        }
    }
}
