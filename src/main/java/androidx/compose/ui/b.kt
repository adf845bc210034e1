package androidx.compose.ui

/** Alignment's fields as compiled callers read them. */
class b {
    companion object {
        @JvmField
        val e: Alignment = Alignment.TopStart

        @JvmField
        val q: Alignment = Alignment.TopEnd

        @JvmField
        val s: Alignment = Alignment.Center

        @JvmField
        val u: Alignment = Alignment.BottomStart

        @JvmField
        val x: Alignment.Vertical = Alignment.Top

        @JvmField
        val y: Alignment.Vertical = Alignment.CenterVertically

        @JvmField
        val A: Alignment.Horizontal = Alignment.Start

        @JvmField
        val B: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
