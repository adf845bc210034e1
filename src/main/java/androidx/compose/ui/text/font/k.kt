package androidx.compose.ui.text.font

/** FontWeight's companion fields as compiled callers read them. */
class k {
    companion object {
        @JvmField
        val t = FontWeight.Bold
    }
}
