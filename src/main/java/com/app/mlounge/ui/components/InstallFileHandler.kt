package com.app.mlounge.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File

class InstallFileHandler(
    private val context: Context,
    private val loadingState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Both kinds act the same: loadingState is set to false before UiHelpers.installApk receives the context and
     * file.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val file = obj as File
                loadingState.value = false
                androidx.customview.widget.UiHelpers.installApk(context, file)
            }

            else -> {
                val file = obj as File
                loadingState.value = false
                androidx.customview.widget.UiHelpers.installApk(context, file)
            }
        }
    }
}
