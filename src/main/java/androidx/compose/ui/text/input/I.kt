package androidx.compose.ui.text.input

/** VisualTransformation's companion as compiled callers read it. */
class I {
    companion object {
        @JvmField
        val e = VisualTransformation.None
    }
}

/** `u()`: PasswordVisualTransformation(). */
class u private constructor() {
    companion object {
        operator fun invoke() = PasswordVisualTransformation()
    }
}
