/*
 * Exposes three Material icons as mutable static fields, taken from the icon extension getters on
 * Icons.Filled when the class loads, together with a static helper that turns an int into sp.
 */
package okhttp3.internal.platform;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadDoneKt;
import androidx.compose.material.icons.filled.FolderOpenKt;
import androidx.compose.material.icons.filled.RestorePageKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Material icons (the cache
 * fields the callers read and write, which hold the real icons) and the sp unit.
 */
public final class IconsAndSp {
    /** Icons.Filled.DownloadDone. */
    public static ImageVector downloadDone = DownloadDoneKt.getDownloadDone(Icons.Filled.INSTANCE);
    /** Icons.Filled.FolderOpen. */
    public static ImageVector folderOpen = FolderOpenKt.getFolderOpen(Icons.Filled.INSTANCE);
    /** Icons.Filled.RestorePage. */
    public static ImageVector restorePage = RestorePageKt.getRestorePage(Icons.Filled.INSTANCE);

    /** value.sp, as the packed long that the callers pass on. */
    public static long sp(int value) {
        // TextUnitKt.getSp is the Java-visible form of the Int.sp extension. It returns a long
        // because TextUnit is an inline value class, so the packed value is what crosses into
        // Java.
        return TextUnitKt.getSp(value);
    }
}
