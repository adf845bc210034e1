package androidx.compose.ui.layout

/** ContentScale's companion fields as compiled callers read them. */
class i {
    companion object {
        @JvmField
        val a: ContentScale = ContentScale.Crop

        @JvmField
        val b: ContentScale = ContentScale.Fit
    }
}
