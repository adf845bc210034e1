package kotlin.collections;

import java.util.List;

/** The stdlib collection function that the minified build merged into this class. */
public final class p {
    /** lastOrNull(list). */
    public static Object r0(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
