/*
 * invoke indexes TextAlign.values() at value minus 1, so 0, or any value above the list's size,
 * throws.
 */
package androidx.compose.ui.text.style

/** `TextAlignBox(value)`: the TextAlign box (Left 1, Right 2, Center 3, Justify 4, Start 5, End 6). */
class TextAlignBox private constructor() {
    companion object {
        operator fun invoke(value: Int) = TextAlign.values()[value - 1]
    }
}
