package androidx.compose.runtime;

/** Composer.Empty as compiled code reads it. */
public final class l {
    public static final Object a = Composer.Companion.getEmpty();

    private l() {
    }
}
