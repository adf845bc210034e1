/*
 * Statics over key events that carry the event type as an int. typeOf wraps the Android event in
 * Compose's KeyEvent and maps its type back to that int. typeEquals compares two such ints.
 */
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

/**
 * KeyEventType, KeyEvent_android and the key-input modifiers as the callers reach them: a
 * KeyEventType arrives as its int (KeyUp 1, KeyDown 2), a KeyEvent as the Android event it wraps.
 */
class KeyInputCalls {
    companion object {
        /** KeyEventType equality. */
        @JvmStatic
        fun typeEquals(type: Int, other: Int) = type == other

        /** The KeyEventType of [event] as its int. */
        @JvmStatic
        fun typeOf(event: android.view.KeyEvent) = when (KeyEvent(event).type) {
            // Any type other than KeyDown and KeyUp maps to 0, so typeEquals(typeOf(e), 0) is true
            // for such an event.
            KeyEventType.KeyDown -> 2
            KeyEventType.KeyUp -> 1
            else -> 0
        }

        @JvmStatic
        fun onPreviewKeyEvent(modifier: Modifier?, onPreviewKeyEvent: (KeyEvent) -> Boolean) = modifier!!.onPreviewKeyEvent(onPreviewKeyEvent)
    }
}
