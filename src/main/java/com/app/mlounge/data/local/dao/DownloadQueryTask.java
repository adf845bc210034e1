/*
 * Runs a prepared Room query against the app database and turns cursor rows into DownloadEntity
 * objects, looking up 21 columns by name before reading any row. call() is the entry point: it
 * picks the list reader or the single-row reader from operation. finalize() switches on the same
 * value to decide whether it must release the statement. The dao is used only for its database.
 */
package com.app.mlounge.data.local.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.app.mlounge.data.local.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Operation 0 reads every row into a list and leaves release() to finalize(). Any other value reads at
 * most the first row and calls release() itself. Both close the cursor on every path.
 */
public final class DownloadQueryTask implements Callable<Object> {
  /**
   * Fixed at construction. call() and finalize() both switch on it, so they always agree on which
   * path owns release(). Any value other than 0, negatives included, takes the single-row path.
   */
  public final int operation;

  public final DownloadDao dao;

  /**
   * release() hands this query back to Room's shared pool, so it must not be run again once either
   * path has released it.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Nothing runs here; the query executes only when call() is invoked, on whatever thread the
   * caller uses.
   */
  public DownloadQueryTask(DownloadDao downloadDao, RoomSQLiteQuery roomStatement, int operation) {
    this.operation = operation;
    this.dao = downloadDao;
    this.statement = roomStatement;
  }

  // Reads all matching rows; the statement is released in finalize().
  private final Object readAll() {
    // maybeCopy is false and the cancellation signal is null, so the cursor is not copied into
    // memory and the query cannot be cancelled.
    final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks the column, so a projection that does not
      // match fails before any row is read; the finally still closes the cursor.
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterPath");
      final int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
      final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
      final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      final int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
      final int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
      final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
      final int headersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headers");
      final int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
      final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
      final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      final int failureReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failureReason");
      // Pre-sized from getCount(). An empty result gives an empty list, not null.
      ArrayList rows = new ArrayList(cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() lands on row 0; the loop
      // ends when it returns false.
      while (cursor.moveToNext()) {
        final long id = cursor.getLong(idIndex);
        final String url = cursor.getString(urlIndex);
        final String fileName = cursor.getString(fileNameIndex);
        final String title = cursor.getString(titleIndex);
        final String contentType = cursor.getString(contentTypeIndex);
        // Only columns read behind an isNull() check map SQL NULL to Java null. url, fileName,
        // title, contentType and status are read straight into non-null String parameters.
        final String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
        final String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
        final String quality = cursor.isNull(qualityIndex) ? null : cursor.getString(qualityIndex);
        final String size = cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex);
        final String status = cursor.getString(statusIndex);
        final int progress = cursor.getInt(progressIndex);
        final long downloadedBytes = cursor.getLong(downloadedBytesIndex);
        final long totalBytes = cursor.getLong(totalBytesIndex);
        final String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
        final String headers = cursor.isNull(headersIndex) ? null : cursor.getString(headersIndex);
        final long addedAt = cursor.getLong(addedAtIndex);
        // Boxed to Long so a NULL completedAt stays null instead of collapsing to 0.
        final Long completedAt = cursor.isNull(completedAtIndex) ? null : Long.valueOf(cursor.getLong(completedAtIndex));
        // tmdbId, season and episode are read as primitive ints with no null check, unlike the
        // boxed completedAt.
        final int tmdbId = cursor.getInt(tmdbIdIndex);
        final int season = cursor.getInt(seasonIndex);
        final int episode = cursor.getInt(episodeIndex);
        final String failureReason = cursor.isNull(failureReasonIndex) ? null : cursor.getString(failureReasonIndex);
        // The argument order follows the column lookups above; adding or moving a column means
        // changing the lookups, the reads and this call together.
        final DownloadEntity entity = new DownloadEntity(id, url, fileName, title, contentType, contentId, posterPath, quality, size, status, progress, downloadedBytes, totalBytes, filePath, headers, addedAt, completedAt, tmdbId, season, episode, failureReason);
        rows.add(entity);
      }
      // Returned as a raw ArrayList typed Object to fit Callable<Object>.
      return rows;
    } finally {
      cursor.close();
    }
  }

  // Reads the first matching row, or null, and releases the statement.
  private final Object readFirst() {
    // Kept in a local so the finally releases exactly the instance that was queried.
    final RoomSQLiteQuery roomStatement = this.statement;
    final Cursor cursor = DBUtil.query(this.dao.database, roomStatement, false, null);
    try {
      final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterPath");
      final int qualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
      final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
      final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      final int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedBytes");
      final int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalBytes");
      final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
      final int headersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headers");
      final int addedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
      final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedAt");
      final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      final int failureReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failureReason");
      final DownloadEntity entity;
      // moveToFirst() returns false on an empty result; when there are several rows, only the
      // first is mapped and the rest are ignored.
      if (cursor.moveToFirst()) {
        final long id = cursor.getLong(idIndex);
        final String url = cursor.getString(urlIndex);
        final String fileName = cursor.getString(fileNameIndex);
        final String title = cursor.getString(titleIndex);
        final String contentType = cursor.getString(contentTypeIndex);
        final String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
        final String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
        final String quality = cursor.isNull(qualityIndex) ? null : cursor.getString(qualityIndex);
        final String size = cursor.isNull(sizeIndex) ? null : cursor.getString(sizeIndex);
        final String status = cursor.getString(statusIndex);
        final int progress = cursor.getInt(progressIndex);
        final long downloadedBytes = cursor.getLong(downloadedBytesIndex);
        final long totalBytes = cursor.getLong(totalBytesIndex);
        final String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
        final String headers = cursor.isNull(headersIndex) ? null : cursor.getString(headersIndex);
        final long addedAt = cursor.getLong(addedAtIndex);
        final Long completedAt = cursor.isNull(completedAtIndex) ? null : Long.valueOf(cursor.getLong(completedAtIndex));
        final int tmdbId = cursor.getInt(tmdbIdIndex);
        final int season = cursor.getInt(seasonIndex);
        final int episode = cursor.getInt(episodeIndex);
        final String failureReason = cursor.isNull(failureReasonIndex) ? null : cursor.getString(failureReasonIndex);
        entity = new DownloadEntity(id, url, fileName, title, contentType, contentId, posterPath, quality, size, status, progress, downloadedBytes, totalBytes, filePath, headers, addedAt, completedAt, tmdbId, season, episode, failureReason);
      } else {
        // No matching row yields null rather than an exception, so callers must handle a null
        // result.
        entity = null;
      }
      return entity;
    } finally {
      cursor.close();
      // This runs after close() in the same finally, so release() happens even when reading throws.
      roomStatement.release();
    }
  }

  /**
   * Example: with operation 0, call() returns the list and the statement stays unreleased until
   * this object is finalized; with operation 1, readFirst() releases it and this method only calls
   * super.
   */
  @Override
  public void finalize() throws Throwable {
    // Only operation 0 calls release() here, because readFirst() already calls it for other operations.
    // Those fall back to the default finalize().
    switch (this.operation) {
      case 0:
        this.statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }

  @Override
  public final Object call() {
    // Dispatches on the same operation value as finalize(); a new case here needs a matching case
    // there, or the statement is released twice or not at all.
    switch (this.operation) {
      case 0:
        return readAll();
      default:
        return readFirst();
    }
  }
}
