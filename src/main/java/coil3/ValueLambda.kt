/*
 * Each call casts target to the type its id expects. Only 8 and 12 return a value; 10 and 11 run
 * for their effect, and any other id returns Unit.
 */
package coil3

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import com.app.mlounge.data.local.entity.DownloadEntity

/**
 * No-argument lambdas in one class; [id] picks the lambda. 8: a download's
 * progress as a fraction; 10: choosing the built-in player (a blank package); 11: open the
 * document picker for a subtitle file; 12: the sources screen's animated progress fraction.
 */
class ValueLambda(private val id: Int, private val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        // Stored progress is a whole percentage, so 50 gives 0.5f and 99 gives 0.99f.
        8 -> (target as DownloadEntity).progress / 100f
        10 -> (target as (String?, String) -> Unit)("", "Built-in Player")
        11 -> (target as ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("*/*"))
        12 -> (target as State<Float>).value
        else -> Unit
    }
}
