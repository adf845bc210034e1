package com.app.mlounge.data.local.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import com.app.mlounge.data.local.entity.HistoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Operation 0 reads all rows and leaves release() to finalize(). Any other value reads all rows and
 * calls release() itself. Both close the cursor on every path.
 */
public final class HistoryQueryTask implements Callable<Object> {
  public final int operation;

  public final HistoryDao dao;

  public final RoomSQLiteQuery statement;

  public HistoryQueryTask(HistoryDao historyDao, RoomSQLiteQuery roomStatement, int operation) {
    this.operation = operation;
    this.dao = historyDao;
    this.statement = roomStatement;
  }

  // Reads all matching rows; the statement is released in finalize().
  private final Object readEntries() {
    final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "contentId");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "contentType");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(query, "posterPath");
      final int backdropPathIndex = CursorUtil.getColumnIndexOrThrow(query, "backdropPath");
      final int ratingIndex = CursorUtil.getColumnIndexOrThrow(query, "rating");
      final int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
      final int overviewIndex = CursorUtil.getColumnIndexOrThrow(query, "overview");
      final int watchedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "watchedAt");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(query, "progress");
      final int durationIndex = CursorUtil.getColumnIndexOrThrow(query, "duration");
      final int externalIdIndex = CursorUtil.getColumnIndexOrThrow(query, "externalId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(query, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode");
      final int episodeTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "episodeTitle");
      // The list is pre-sized to the row count. An empty result gives an empty list, never null.
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        // contentId, contentType and title are read without isNull checks, so the schema is
        // assumed to keep them filled.
        final String contentId = query.getString(contentIdIndex);
        final String contentType = query.getString(contentTypeIndex);
        final String title = query.getString(titleIndex);
        final String posterPath = query.isNull(posterPathIndex) ? null : query.getString(posterPathIndex);
        final String backdropPath = query.isNull(backdropPathIndex) ? null : query.getString(backdropPathIndex);
        // rating, progress, duration, season and episode are boxed, so a NULL column stays null
        // instead of becoming 0 or 0.0.
        final Double rating = query.isNull(ratingIndex) ? null : Double.valueOf(query.getDouble(ratingIndex));
        final String releaseDate = query.isNull(releaseDateIndex) ? null : query.getString(releaseDateIndex);
        final String overview = query.isNull(overviewIndex) ? null : query.getString(overviewIndex);
        // watchedAt is the only numeric column read as a primitive, so it is never null here.
        final long watchedAt = query.getLong(watchedAtIndex);
        final Long progress = query.isNull(progressIndex) ? null : Long.valueOf(query.getLong(progressIndex));
        final Long duration = query.isNull(durationIndex) ? null : Long.valueOf(query.getLong(durationIndex));
        final String externalId = query.isNull(externalIdIndex) ? null : query.getString(externalIdIndex);
        final Integer season = query.isNull(seasonIndex) ? null : Integer.valueOf(query.getInt(seasonIndex));
        final Integer episode = query.isNull(episodeIndex) ? null : Integer.valueOf(query.getInt(episodeIndex));
        final String episodeTitle = query.isNull(episodeTitleIndex) ? null : query.getString(episodeTitleIndex);
        // Constructor argument order matters. All 15 values follow the column list above in order.
        final HistoryEntity element = new HistoryEntity(contentId, contentType, title, posterPath, backdropPath, rating, releaseDate, overview, watchedAt, progress, duration, externalId, season, episode, episodeTitle);
        arrayList.add(element);
      }
      return arrayList;
    } finally {
      query.close();
    }
  }

  // Reads all matching rows and releases the statement.
  private final Object readEntriesAndRelease() {
    final RoomSQLiteQuery roomStatement = this.statement;
    final Cursor query = DBUtil.query(this.dao.database, roomStatement, false, null);
    try {
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "contentId");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "contentType");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(query, "title");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(query, "posterPath");
      final int backdropPathIndex = CursorUtil.getColumnIndexOrThrow(query, "backdropPath");
      final int ratingIndex = CursorUtil.getColumnIndexOrThrow(query, "rating");
      final int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(query, "releaseDate");
      final int overviewIndex = CursorUtil.getColumnIndexOrThrow(query, "overview");
      final int watchedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "watchedAt");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(query, "progress");
      final int durationIndex = CursorUtil.getColumnIndexOrThrow(query, "duration");
      final int externalIdIndex = CursorUtil.getColumnIndexOrThrow(query, "externalId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(query, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode");
      final int episodeTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "episodeTitle");
      // The mapping is the same as readEntries(). The only difference is the release() call in finally.
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        final String contentId = query.getString(contentIdIndex);
        final String contentType = query.getString(contentTypeIndex);
        final String title = query.getString(titleIndex);
        final String posterPath = query.isNull(posterPathIndex) ? null : query.getString(posterPathIndex);
        final String backdropPath = query.isNull(backdropPathIndex) ? null : query.getString(backdropPathIndex);
        final Double rating = query.isNull(ratingIndex) ? null : Double.valueOf(query.getDouble(ratingIndex));
        final String releaseDate = query.isNull(releaseDateIndex) ? null : query.getString(releaseDateIndex);
        final String overview = query.isNull(overviewIndex) ? null : query.getString(overviewIndex);
        final long watchedAt = query.getLong(watchedAtIndex);
        final Long progress = query.isNull(progressIndex) ? null : Long.valueOf(query.getLong(progressIndex));
        final Long duration = query.isNull(durationIndex) ? null : Long.valueOf(query.getLong(durationIndex));
        final String externalId = query.isNull(externalIdIndex) ? null : query.getString(externalIdIndex);
        final Integer season = query.isNull(seasonIndex) ? null : Integer.valueOf(query.getInt(seasonIndex));
        final Integer episode = query.isNull(episodeIndex) ? null : Integer.valueOf(query.getInt(episodeIndex));
        final String episodeTitle = query.isNull(episodeTitleIndex) ? null : query.getString(episodeTitleIndex);
        final HistoryEntity element = new HistoryEntity(contentId, contentType, title, posterPath, backdropPath, rating, releaseDate, overview, watchedAt, progress, duration, externalId, season, episode, episodeTitle);
        arrayList.add(element);
      }
      return arrayList;
    } finally {
      query.close();
      // This runs after close() in the same finally, so release() happens even if a row fails to read.
      roomStatement.release();
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Only operation 0 calls release() here, since readEntriesAndRelease() already calls it. Other
    // operations use the default finalize().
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
        return readEntries();
      default:
        return readEntriesAndRelease();
    }
  }
}
