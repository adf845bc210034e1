/*
 * Supplies Room's deletion-or-update adapter with the SQL and bindings for three statements over
 * the downloads, history and watchlist tables, one chosen per instance. Room calls createQuery()
 * when it prepares the shared statement and bind() before each execution. For kind 0, bind()
 * copies a DownloadEntity's 21 fields into the SET placeholders and its id into the WHERE
 * placeholder.
 */
package com.app.mlounge.data.local.dao;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.entity.DownloadEntity;

/**
 * kind chooses the SQL text returned by createQuery(). bind() binds only the 22-placeholder layout of kind 0,
 * while kinds 1 and 2 each take a single contentId.
 */
public final class DownloadUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  /**
   * Final, so one adapter instance always produces the same SQL; a different statement needs a
   * separate instance.
   */
  public final int kind;

  public DownloadUpdateAdapter(AppDatabase appDatabase, int kind) {
    super(appDatabase);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        // OR ABORT makes a constraint conflict abort this statement and raise an error instead of
        // replacing or ignoring the row.
        return "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`fileName` = ?,`title` = ?,`contentType` = ?,`contentId` = ?,`posterPath` = ?,`quality` = ?,`size` = ?,`status` = ?,`progress` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`filePath` = ?,`headers` = ?,`addedAt` = ?,`completedAt` = ?,`tmdbId` = ?,`season` = ?,`episode` = ?,`failureReason` = ? WHERE `id` = ?";
      case 1:
        return "DELETE FROM `history` WHERE `contentId` = ?";
      default:
        // Reached for every kind other than 0 and 1, including negative values.
        return "DELETE FROM `watchlist` WHERE `contentId` = ?";
    }
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, Object row) {
    // The cast throws ClassCastException if row is not a DownloadEntity.
    final DownloadEntity downloadEntity = (DownloadEntity) row;
    // Read once and bound twice, into SET `id` at 1 and WHERE `id` at 22, so the row keeps its own
    // id.
    final long mId = downloadEntity.id;
    statement.bindLong(1, mId);
    statement.bindString(2, downloadEntity.url);
    statement.bindString(3, downloadEntity.fileName);
    statement.bindString(4, downloadEntity.title);
    statement.bindString(5, downloadEntity.contentType);
    // Nullable fields take bindNull() when absent; for example, a null posterPath leaves
    // placeholder 7 as SQL NULL.
    final String mContentId = downloadEntity.contentId;
    if (mContentId == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, mContentId);
    }
    final String mPosterPath = downloadEntity.posterPath;
    if (mPosterPath == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, mPosterPath);
    }
    final String mQuality = downloadEntity.quality;
    if (mQuality == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, mQuality);
    }
    final String mSize = downloadEntity.size;
    if (mSize == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, mSize);
    }
    statement.bindString(10, downloadEntity.status);
    // progress is an int and is widened to long for bindLong(), as tmdbId, season and episode are
    // below.
    statement.bindLong(11, downloadEntity.progress);
    statement.bindLong(12, downloadEntity.downloadedBytes);
    statement.bindLong(13, downloadEntity.totalBytes);
    final String mFilePath = downloadEntity.filePath;
    if (mFilePath == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, mFilePath);
    }
    final String mHeaders = downloadEntity.headers;
    if (mHeaders == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, mHeaders);
    }
    statement.bindLong(16, downloadEntity.addedAt);
    final Long mCompletedAt = downloadEntity.completedAt;
    if (mCompletedAt == null) {
      statement.bindNull(17);
    } else {
      // The Long is unboxed for bindLong(). The null branch above keeps that unboxing from throwing.
      statement.bindLong(17, mCompletedAt);
    }
    statement.bindLong(18, downloadEntity.tmdbId);
    statement.bindLong(19, downloadEntity.season);
    statement.bindLong(20, downloadEntity.episode);
    final String mFailureReason = downloadEntity.failureReason;
    if (mFailureReason == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, mFailureReason);
    }
    // WHERE `id` = ?
    statement.bindLong(22, mId);
  }
}
