package coil3.compose.internal

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.DebridProvider
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.app.mlounge.ui.viewmodel.playStreamCoroutine
import kotlinx.coroutines.launch

/**
 * An app lambda that R8 merged into this class (id 5): the debrid service chosen in the sources
 * screen's picker unrestricts the stream that waits for it.
 */
class c(private val id: Int, private val viewModel: Any) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        val sources = viewModel as SourcesViewModel
        val stream = sources.resolveStates.value.pendingStream ?: return
        sources.viewModelScope.launch { playStreamCoroutine(sources, stream, option as DebridProvider) }
    }
}
