/*
 * Runs a prepared Room query against the app database and maps every cursor row into a
 * HistoryEntity from 15 columns looked up by name. call() picks one of two readers from operation;
 * both return a list, and they differ only in who releases the statement. finalize() switches on
 * the same value, so call() and finalize() together release the statement exactly once. The dao is
 * used only for its database.
 */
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
  /**
   * Fixed at construction and read by both call() and finalize(). 0 selects readEntries(); every
   * other value, negatives included, selects readEntriesAndRelease().
   */
  public final int operation;

  public final HistoryDao dao;

  /**
   * Once released, this query goes back to Room's shared pool and must not be run again.
   */
  public final RoomSQLiteQuery statement;

  public HistoryQueryTask(HistoryDao historyDao, RoomSQLiteQuery roomStatement, int operation) {
    this.operation = operation;
    this.dao = historyDao;
    this.statement = roomStatement;
  }

  // Reads all matching rows; the statement is released in finalize().
  private final Object readEntries() {
    // maybeCopy is false and there is no cancellation signal, so the cursor reads the database
    // directly and cannot be cancelled.
    final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      // A missing column throws here, before any row is mapped, and the finally still closes the
      // cursor.
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterPath");
      final int backdropPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdropPath");
      final int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      final int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
      final int overviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
      final int watchedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchedAt");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      final int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      final int episodeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeTitle");
      // Sized from getCount(); no matching rows gives an empty list, never null.
      ArrayList rows = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        // contentId, contentType and title are read without a null check, so they are treated as
        // required columns.
        final String contentId = cursor.getString(contentIdIndex);
        final String contentType = cursor.getString(contentTypeIndex);
        final String title = cursor.getString(titleIndex);
        final String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
        final String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
        // rating is boxed to Double so SQL NULL stays distinct from 0.0.
        final Double rating = cursor.isNull(ratingIndex) ? null : Double.valueOf(cursor.getDouble(ratingIndex));
        final String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
        final String overview = cursor.isNull(overviewIndex) ? null : cursor.getString(overviewIndex);
        // watchedAt is the only numeric column read as a primitive with no null check.
        final long watchedAt = cursor.getLong(watchedAtIndex);
        // progress and duration are boxed Longs, so a row that was never played can keep both
        // null.
        final Long progress = cursor.isNull(progressIndex) ? null : Long.valueOf(cursor.getLong(progressIndex));
        final Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
        final String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
        // season and episode are boxed Integers, so non-episode rows can leave them null.
        final Integer season = cursor.isNull(seasonIndex) ? null : Integer.valueOf(cursor.getInt(seasonIndex));
        final Integer episode = cursor.isNull(episodeIndex) ? null : Integer.valueOf(cursor.getInt(episodeIndex));
        final String episodeTitle = cursor.isNull(episodeTitleIndex) ? null : cursor.getString(episodeTitleIndex);
        // The argument order matches the lookups above; a schema change must update the lookups,
        // the reads and this constructor call together.
        final HistoryEntity element = new HistoryEntity(contentId, contentType, title, posterPath, backdropPath, rating, releaseDate, overview, watchedAt, progress, duration, externalId, season, episode, episodeTitle);
        rows.add(element);
      }
      return rows;
    } finally {
      cursor.close();
    }
  }

  // Reads all matching rows and releases the statement.
  private final Object readEntriesAndRelease() {
    // A local copy, so the finally releases the same instance the query ran with.
    final RoomSQLiteQuery roomStatement = this.statement;
    // Same query settings as readEntries(): no copy of the cursor and no cancellation.
    final Cursor cursor = DBUtil.query(this.dao.database, roomStatement, false, null);
    try {
      final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
      final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
      final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      final int posterPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "posterPath");
      final int backdropPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdropPath");
      final int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
      final int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
      final int overviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
      final int watchedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchedAt");
      final int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      final int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "externalId");
      final int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
      final int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
      final int episodeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeTitle");
      // The mapping is the same as readEntries(). The only difference is the release() call in finally.
      ArrayList rows = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        final String contentId = cursor.getString(contentIdIndex);
        final String contentType = cursor.getString(contentTypeIndex);
        final String title = cursor.getString(titleIndex);
        final String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
        final String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
        final Double rating = cursor.isNull(ratingIndex) ? null : Double.valueOf(cursor.getDouble(ratingIndex));
        final String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
        final String overview = cursor.isNull(overviewIndex) ? null : cursor.getString(overviewIndex);
        final long watchedAt = cursor.getLong(watchedAtIndex);
        final Long progress = cursor.isNull(progressIndex) ? null : Long.valueOf(cursor.getLong(progressIndex));
        final Long duration = cursor.isNull(durationIndex) ? null : Long.valueOf(cursor.getLong(durationIndex));
        final String externalId = cursor.isNull(externalIdIndex) ? null : cursor.getString(externalIdIndex);
        final Integer season = cursor.isNull(seasonIndex) ? null : Integer.valueOf(cursor.getInt(seasonIndex));
        final Integer episode = cursor.isNull(episodeIndex) ? null : Integer.valueOf(cursor.getInt(episodeIndex));
        final String episodeTitle = cursor.isNull(episodeTitleIndex) ? null : cursor.getString(episodeTitleIndex);
        final HistoryEntity element = new HistoryEntity(contentId, contentType, title, posterPath, backdropPath, rating, releaseDate, overview, watchedAt, progress, duration, externalId, season, episode, episodeTitle);
        rows.add(element);
      }
      // Example: three matching rows give a list of three entities, and the statement is released
      // before the caller receives the list.
      return rows;
    } finally {
      cursor.close();
      // This runs after close() in the same finally, so release() happens even if a row fails to read.
      roomStatement.release();
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Only operation 0 calls release() here, since readEntriesAndRelease() already calls it. Other
    // operations use the default finalize().
    switch (this.operation) {
      // Example: after call() with operation 0 returns, the statement stays unreleased until this
      // task object is finalized.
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
    // A new case here needs a matching case in finalize(), or the statement ends up released twice
    // or never.
    switch (this.operation) {
      case 0:
        return readEntries();
      default:
        return readEntriesAndRelease();
    }
  }
}
