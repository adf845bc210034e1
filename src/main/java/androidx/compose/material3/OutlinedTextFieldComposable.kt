/*
 * Bridges an untyped call into material3's OutlinedTextField. Inside the composer's compose block
 * it checks each optional argument against the default mask, puts in the library default where the
 * argument's bit is set, and calls the real composable once. Lambda slots arrive as Any and are
 * cast to composable lambdas. A null passed for a non-null slot such as modifier or textStyle
 * throws at its !!.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * material3's OutlinedTextField for a String value as the callers reach it: 18 of its 23
 * parameters (leadingIcon, prefix, suffix, supportingText and isError, bits 8 and 10 to 13, are
 * never passed), then the composer, two changed words and the default mask over all 23.
 */
@Suppress("UNCHECKED_CAST")
class OutlinedTextFieldComposable {
    companion object {
        /**
         * JvmStatic lets Java callers call OutlinedTextField on the class itself, without going
         * through Companion.
         */
        @JvmStatic
        fun OutlinedTextField(
            value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
            textStyle: TextStyle?, label: Any?, placeholder: Any?, trailingIcon: Any?,
            visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
            keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
            interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
            composer: Composer, changed: Int, changed1: Int, default: Int,
        ) = composer.compose {
            // A set bit means the caller left that parameter to its default. Bits count parameters
            // from 0 in the library's order, so value is bit 0 and colors is bit 22.
            fun given(bit: Int) = default and (1 shl bit) == 0
            // Resolved before the call because the maxLines default depends on it. With bits 17
            // and 18 both set, maxLines becomes Int.MAX_VALUE. With singleLine passed as true and
            // bit 18 set, maxLines becomes 1.
            val oneLine = if (given(17)) singleLine else false
            // Arguments become named at trailingIcon so that the skipped leadingIcon, and the
            // other skipped slots after it, fall to the library's own defaults.
            OutlinedTextField(
                value,
                onValueChange,
                if (given(2)) modifier!! else Modifier,
                if (given(3)) enabled else true,
                if (given(4)) readOnly else false,
                if (given(5)) textStyle!! else LocalTextStyle.current,
                if (given(6)) label as (@Composable () -> Unit)? else null,
                if (given(7)) placeholder as (@Composable () -> Unit)? else null,
                trailingIcon = if (given(9)) trailingIcon as (@Composable () -> Unit)? else null,
                visualTransformation = if (given(14)) visualTransformation!! else VisualTransformation.None,
                keyboardOptions = if (given(15)) keyboardOptions!! else KeyboardOptions.Default,
                keyboardActions = if (given(16)) keyboardActions!! else KeyboardActions.Default,
                singleLine = oneLine,
                maxLines = if (given(18)) maxLines else if (oneLine) 1 else Int.MAX_VALUE,
                minLines = if (given(19)) minLines else 1,
                interactionSource = if (given(20)) interactionSource else null,
                shape = if (given(21)) shape!! else OutlinedTextFieldDefaults.shape,
                colors = if (given(22)) colors!! else OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
