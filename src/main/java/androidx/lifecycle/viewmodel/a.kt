package androidx.lifecycle.viewmodel

/** The CreationExtras constant that the minified build read through this class. */
class a {
    companion object {
        /** CreationExtras.Empty. */
        @JvmField
        val b: CreationExtras = CreationExtras.Empty
    }
}
