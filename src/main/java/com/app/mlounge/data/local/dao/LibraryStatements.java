/*
 * Holds the fixed SQL for the library's shared update and delete statements. Each instance is tied
 * to one kind for its lifetime. Room prepares that string and reuses the prepared statement while
 * no other caller holds it.
 */
package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

/**
 * kind selects one of ten fixed SQL strings. 9, and any value above 9 or below 0, gives the
 * clear-all on watchlist.
 */
public final class LibraryStatements extends SharedSQLiteStatement {
    public final int kind;

    public LibraryStatements(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Parameters bind in the order status, progress, downloadedBytes, then id.
                return "UPDATE downloads SET status = ?, progress = ?, downloadedBytes = ? WHERE id = ?";
            case 1:
                // status and progress are literals here. The five placeholders take completedAt,
                // filePath, totalBytes, downloadedBytes and then id.
                return "UPDATE downloads SET status = 'completed', progress = 100, completedAt = ?, filePath = ?, totalBytes = ?, downloadedBytes = ? WHERE id = ?";
            case 2:
                // failureReason is parameter 1 and id is parameter 2, the order MarkFailedTask
                // binds them in.
                return "UPDATE downloads SET status = 'failed', failureReason = ? WHERE id = ?";
            case 3:
                // Only the id is bound; the new status is a literal.
                return "UPDATE downloads SET status = 'cancelled' WHERE id = ?";
            case 4:
                return "DELETE FROM downloads WHERE id = ?";
            case 5:
                // With no WHERE clause and no parameters, this deletes every downloads row.
                return "DELETE FROM downloads";
            case 6:
                return "DELETE FROM history WHERE contentId = ?";
            case 7:
                return "DELETE FROM history";
            case 8:
                return "DELETE FROM watchlist WHERE contentId = ?";
            default:
                return "DELETE FROM watchlist";
        }
    }
}
