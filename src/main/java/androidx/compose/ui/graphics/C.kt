package androidx.compose.ui.graphics

/** ColorKt as compiled callers reach it: `C.d(argb)` is Color(argb). */
class C {
    companion object {
        @JvmStatic
        fun d(argb: Long) = Color(argb)
    }
}
