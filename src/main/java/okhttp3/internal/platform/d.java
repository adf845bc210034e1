package okhttp3.internal.platform;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadDoneKt;
import androidx.compose.material.icons.filled.FolderOpenKt;
import androidx.compose.material.icons.filled.RestorePageKt;
import androidx.compose.material.icons.outlined.BookmarkAddKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Library code that the minified build merged into this class: material icons (a getter, and the
 * cache fields the callers read and write, which hold the real icons) and the sp unit.
 */
public final class d {
    /** Icons.Filled.DownloadDone. */
    public static ImageVector d_2 = DownloadDoneKt.getDownloadDone(Icons.Filled.INSTANCE);
    /** Icons.Filled.FolderOpen. */
    public static ImageVector e_2 = FolderOpenKt.getFolderOpen(Icons.Filled.INSTANCE);
    /** Icons.Filled.RestorePage. */
    public static ImageVector h = RestorePageKt.getRestorePage(Icons.Filled.INSTANCE);

    /** Icons.Outlined.BookmarkAdd (not yet on the watchlist). */
    public static ImageVector r() {
        return BookmarkAddKt.getBookmarkAdd(Icons.Outlined.INSTANCE);
    }

    /** value.sp, as the packed long that compiled callers pass on. */
    public static long v(int value) {
        return TextUnitKt.getSp(value);
    }
}
