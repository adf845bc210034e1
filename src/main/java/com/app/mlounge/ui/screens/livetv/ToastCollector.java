/*
 * Shows each value collected from a flow as a short Toast on the stored context, with mode
 * choosing between the raw text and a download-started message.
 */
package com.app.mlounge.ui.screens.livetv;

import android.content.Context;
import android.widget.Toast;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ToastCollector implements FlowCollector {
    public final int mode;
    public final Context context;

    public ToastCollector(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Mode 0 shows the message as is, any other mode reports a started download.
        switch (mode) {
            case 0:
                // The value is cast to String, so a non-String emission throws ClassCastException.
                String message = (String) value;
                Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                // For example the value movie.mp4 becomes the toast Download started: movie.mp4.
                String text = "Download started: " + (String) value;
                Toast.makeText(this.context, text, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
