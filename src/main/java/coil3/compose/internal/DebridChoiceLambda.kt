/*
 * Handles a chosen debrid option. It takes the stream the sources view model holds as pending and
 * starts unrestricting it with that provider, on the view model's own scope.
 */
package coil3.compose.internal

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.DebridProvider
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import kotlinx.coroutines.launch

/**
 * One-argument lambdas in one class; [id] picks the lambda. 5: a debrid service
 * picked for the stream the sources screen holds, which is then unrestricted through it.
 */
class DebridChoiceLambda(private val id: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        val viewModel = target as SourcesViewModel
        // With no pending stream, the choice is dropped and nothing is launched.
        val stream = viewModel.resolveStates.value.pendingStream ?: return
        // Launching on viewModelScope ties the work to the view model, so it ends when that view
        // model is cleared.
        viewModel.viewModelScope.launch { viewModel.unrestrictStream(stream, option as DebridProvider) }
    }
}
