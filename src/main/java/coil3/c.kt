package coil3

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import com.app.mlounge.data.local.entity.DownloadEntity

/**
 * Small app lambdas that R8 merged into this class; [id] picks which: 8 a download's progress
 * (0..1), 10 choosing the built-in player, 11 opening the download-folder picker, 12 an animated
 * progress fraction.
 */
class c(private val id: Int, private val target: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (id) {
        8 -> (target as DownloadEntity).progress / 100f
        10 -> (target as (String?, String) -> Unit)(null, "Built-in Player")
        11 -> (target as ManagedActivityResultLauncher<android.net.Uri?, *>).launch(null)
        else -> (target as State<Float>).value
    }
}
