package androidx.customview.widget

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * App code that the minified build merged into this library package (class `c`): the small dialog
 * components its callers name. The screens it also held are written elsewhere, not here.
 */
class c {
    companion object {
        /** A dialog's text button: [text] in [color]; [onClick] runs on press. */
        @JvmStatic
        @JvmName("f")
        @Composable
        fun f(text: String, color: Color, onClick: () -> Unit) {
            TextButton(onClick = onClick) {
                Text(text, color = color)
            }
        }
    }
}
