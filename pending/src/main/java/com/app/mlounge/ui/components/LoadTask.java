package com.app.mlounge.ui.components;

import android.content.Context;

/**
 * Starts a download of request.updateUrl on a new thread, with handlers wired to the given states.
 * The constructor used fixes kind.
 */
public final class LoadTask implements kotlin.jvm.functions.Function0 {
    // Selects which lambda body runs
    public final int kind;
    public final Context context;
    public final UpdateInfo request;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableFloatState progressState;

    /**
     * This constructor sets kind 0 and takes loadingState before progressState.
     */
    public LoadTask(Context context, UpdateInfo request, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableFloatState progressState) {
        this.kind = 0;
        this.context = context;
        this.request = request;
        this.resultState = resultState;
        this.loadingState = loadingState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.MutableState resultState = this.resultState;
                // Both states are set before the thread starts, so the handlers on the new thread
                // never see the previous run's values.
                resultState.setValue(null);
                androidx.compose.runtime.MutableState loadingState = this.loadingState;
                loadingState.setValue(Boolean.TRUE);
                String url = request.updateUrl;
                Context context = this.context;
                // Runs the download off the main thread
                new Thread(new DownloadRunnable(url, context, new FloatSetter(progressState, 0), new InstallFileHandler(context, loadingState, 0), new CodeInputHandler(loadingState, resultState, 1))).start();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.MutableState resultState = this.resultState;
                // Kind 1 sets resultState to true rather than null. It gives resultState to
                // InstallFileHandler and reverses the state order for CodeInputHandler compared
                // with kind 0.
                resultState.setValue(Boolean.TRUE);
                String url = request.updateUrl;
                Context context = this.context;
                new Thread(new DownloadRunnable(url, context, new FloatSetter(progressState, 1), new InstallFileHandler(context, resultState, 1), new CodeInputHandler(resultState, this.loadingState, 0))).start();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor sets kind 1. It differs from the other only in parameter order, so swapping
     * the last two arguments changes the behaviour.
     */
    public LoadTask(Context context, UpdateInfo request, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableFloatState progressState, androidx.compose.runtime.MutableState loadingState) {
        this.kind = 1;
        this.context = context;
        this.request = request;
        this.resultState = resultState;
        this.progressState = progressState;
        this.loadingState = loadingState;
    }
}
