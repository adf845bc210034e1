package coil3

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State

/**
 * No-argument lambdas that R8 merged into one class; [id] picks the lambda. 11: open the
 * document picker for a subtitle file; 12: the sources screen's animated progress fraction.
 */
class c(private val id: Int, private val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        11 -> (target as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("*/*"))
        12 -> (target as State<Float>).value
        else -> Unit
    }
}
