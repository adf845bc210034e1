package coil3.compose

/** An app lambda that R8 merged into this class: id 8 consumes a click and does nothing. */
class x(private val id: Int) : () -> Unit {
    override fun invoke() {}
}
