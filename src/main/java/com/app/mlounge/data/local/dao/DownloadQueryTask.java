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
  public final int operation;

  public final DownloadDao dao;

  public final RoomSQLiteQuery statement;

  public DownloadQueryTask(DownloadDao downloadDao, RoomSQLiteQuery roomStatement, int operation) {
    this.operation = operation;
    this.dao = downloadDao;
    this.statement = roomStatement;
  }

  // Reads all matching rows; the statement is released in finalize().
  private final Object readAll() {
    final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
      final int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "url");
      final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "contentType");
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "contentId");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(query, "posterPath");
      final int qualityIndex = CursorUtil.getColumnIndexOrThrow(query, "quality");
      final int sizeIndex = CursorUtil.getColumnIndexOrThrow(query, "size");
      final int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(query, "progress");
      final int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(query, "downloadedBytes");
      final int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(query, "totalBytes");
      final int filePathIndex = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      final int headersIndex = CursorUtil.getColumnIndexOrThrow(query, "headers");
      final int addedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
      final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "completedAt");
      final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdbId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(query, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode");
      final int failureReasonIndex = CursorUtil.getColumnIndexOrThrow(query, "failureReason");
      // The list is pre-sized to the row count. An empty result gives an empty list, never null.
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        // id, url, fileName, title, contentType, status, the byte counts, addedAt, tmdbId, season
        // and episode are read without isNull checks. The schema is assumed to keep them filled.
        // Every guarded column maps SQL NULL to Java null.
        final long id = query.getLong(idIndex);
        final String url = query.getString(urlIndex);
        final String fileName = query.getString(fileNameIndex);
        final String title = query.getString(titleIndex);
        final String contentType = query.getString(contentTypeIndex);
        final String contentId = query.isNull(contentIdIndex) ? null : query.getString(contentIdIndex);
        final String posterPath = query.isNull(posterPathIndex) ? null : query.getString(posterPathIndex);
        final String quality = query.isNull(qualityIndex) ? null : query.getString(qualityIndex);
        final String size = query.isNull(sizeIndex) ? null : query.getString(sizeIndex);
        final String status = query.getString(statusIndex);
        // progress is read as an int. The byte counts use long, so files above 2,147,483,647 bytes
        // still fit.
        final int progress = query.getInt(progressIndex);
        final long downloadedBytes = query.getLong(downloadedBytesIndex);
        final long totalBytes = query.getLong(totalBytesIndex);
        final String filePath = query.isNull(filePathIndex) ? null : query.getString(filePathIndex);
        final String headers = query.isNull(headersIndex) ? null : query.getString(headersIndex);
        final long addedAt = query.getLong(addedAtIndex);
        // completedAt stays a boxed Long, so a NULL column stays null instead of turning into 0.
        final Long completedAt = query.isNull(completedAtIndex) ? null : Long.valueOf(query.getLong(completedAtIndex));
        final int tmdbId = query.getInt(tmdbIdIndex);
        final int season = query.getInt(seasonIndex);
        final int episode = query.getInt(episodeIndex);
        final String failureReason = query.isNull(failureReasonIndex) ? null : query.getString(failureReasonIndex);
        // Argument order must match the DownloadEntity constructor. All 21 values follow the
        // column list above in order.
        final DownloadEntity entity = new DownloadEntity(id, url, fileName, title, contentType, contentId, posterPath, quality, size, status, progress, downloadedBytes, totalBytes, filePath, headers, addedAt, completedAt, tmdbId, season, episode, failureReason);
        arrayList.add(entity);
      }
      return arrayList;
    } finally {
      query.close();
    }
  }

  // Reads the first matching row, or null, and releases the statement.
  private final Object readFirst() {
    final RoomSQLiteQuery roomStatement = this.statement;
    final Cursor query = DBUtil.query(this.dao.database, roomStatement, false, null);
    try {
      final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
      final int urlIndex = CursorUtil.getColumnIndexOrThrow(query, "url");
      final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "contentType");
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "contentId");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(query, "posterPath");
      final int qualityIndex = CursorUtil.getColumnIndexOrThrow(query, "quality");
      final int sizeIndex = CursorUtil.getColumnIndexOrThrow(query, "size");
      final int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(query, "progress");
      final int downloadedBytesIndex = CursorUtil.getColumnIndexOrThrow(query, "downloadedBytes");
      final int totalBytesIndex = CursorUtil.getColumnIndexOrThrow(query, "totalBytes");
      final int filePathIndex = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      final int headersIndex = CursorUtil.getColumnIndexOrThrow(query, "headers");
      final int addedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
      final int completedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "completedAt");
      final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(query, "tmdbId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(query, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode");
      final int failureReasonIndex = CursorUtil.getColumnIndexOrThrow(query, "failureReason");
      final DownloadEntity entity;
      // moveToFirst() is false on an empty result, which yields null. Rows after the first are
      // never read.
      if (query.moveToFirst()) {
        final long id = query.getLong(idIndex);
        final String url = query.getString(urlIndex);
        final String fileName = query.getString(fileNameIndex);
        final String title = query.getString(titleIndex);
        final String contentType = query.getString(contentTypeIndex);
        final String contentId = query.isNull(contentIdIndex) ? null : query.getString(contentIdIndex);
        final String posterPath = query.isNull(posterPathIndex) ? null : query.getString(posterPathIndex);
        final String quality = query.isNull(qualityIndex) ? null : query.getString(qualityIndex);
        final String size = query.isNull(sizeIndex) ? null : query.getString(sizeIndex);
        final String status = query.getString(statusIndex);
        final int progress = query.getInt(progressIndex);
        final long downloadedBytes = query.getLong(downloadedBytesIndex);
        final long totalBytes = query.getLong(totalBytesIndex);
        final String filePath = query.isNull(filePathIndex) ? null : query.getString(filePathIndex);
        final String headers = query.isNull(headersIndex) ? null : query.getString(headersIndex);
        final long addedAt = query.getLong(addedAtIndex);
        final Long completedAt = query.isNull(completedAtIndex) ? null : Long.valueOf(query.getLong(completedAtIndex));
        final int tmdbId = query.getInt(tmdbIdIndex);
        final int season = query.getInt(seasonIndex);
        final int episode = query.getInt(episodeIndex);
        final String failureReason = query.isNull(failureReasonIndex) ? null : query.getString(failureReasonIndex);
        entity = new DownloadEntity(id, url, fileName, title, contentType, contentId, posterPath, quality, size, status, progress, downloadedBytes, totalBytes, filePath, headers, addedAt, completedAt, tmdbId, season, episode, failureReason);
      } else {
        entity = null;
      }
      return entity;
    } finally {
      query.close();
      // This runs after close() in the same finally, so release() happens even when reading throws.
      roomStatement.release();
    }
  }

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
    switch (this.operation) {
      case 0:
        return readAll();
      default:
        return readFirst();
    }
  }
}
