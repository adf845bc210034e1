package androidx.compose.ui.platform

/** CompositionLocalsKt's locals as compiled callers read them. */
class n0 {
    companion object {
        @JvmField
        val g = LocalFocusManager

        @JvmField
        val n = LocalSoftwareKeyboardController
    }
}
