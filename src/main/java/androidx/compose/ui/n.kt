package androidx.compose.ui

/** Modifier's companion as compiled callers read it: `n.b` is the empty Modifier. */
class n {
    companion object {
        @JvmField
        val b: Modifier = Modifier
    }
}
