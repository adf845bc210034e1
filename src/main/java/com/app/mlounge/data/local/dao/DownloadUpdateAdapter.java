package com.app.mlounge.data.local.dao;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.entity.DownloadEntity;

/**
 * kind chooses the SQL text returned by createQuery(). bind() binds only the 22-placeholder layout of kind 0,
 * while kinds 1 and 2 each take a single contentId.
 */
public final class DownloadUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final int kind;

  public DownloadUpdateAdapter(AppDatabase appDatabase, int i) {
    super(appDatabase);
    this.kind = i;
  }

  @Override
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        // The 21 SET placeholders are followed by the WHERE placeholder, so the id is bound twice,
        // at 1 and 22. With OR ABORT, a constraint violation aborts this statement.
        return "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`fileName` = ?,`title` = ?,`contentType` = ?,`contentId` = ?,`posterPath` = ?,`quality` = ?,`size` = ?,`status` = ?,`progress` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`filePath` = ?,`headers` = ?,`addedAt` = ?,`completedAt` = ?,`tmdbId` = ?,`season` = ?,`episode` = ?,`failureReason` = ? WHERE `id` = ?";
      case 1:
        return "DELETE FROM `history` WHERE `contentId` = ?";
      default:
        return "DELETE FROM `watchlist` WHERE `contentId` = ?";
    }
  }

  @Override
  public void bind(final androidx.sqlite.db.SupportSQLiteStatement i, Object o) {
    final DownloadEntity downloadEntity = (DownloadEntity) o;
    final long mId = downloadEntity.id;
    i.bindLong(1, mId);
    i.bindString(2, downloadEntity.url);
    i.bindString(3, downloadEntity.fileName);
    i.bindString(4, downloadEntity.title);
    i.bindString(5, downloadEntity.contentType);
    final String mContentId = downloadEntity.contentId;
    if (mContentId == null) {
      i.bindNull(6);
    } else {
      i.bindString(6, mContentId);
    }
    final String mPosterPath = downloadEntity.posterPath;
    if (mPosterPath == null) {
      i.bindNull(7);
    } else {
      i.bindString(7, mPosterPath);
    }
    final String mQuality = downloadEntity.quality;
    if (mQuality == null) {
      i.bindNull(8);
    } else {
      i.bindString(8, mQuality);
    }
    final String mSize = downloadEntity.size;
    if (mSize == null) {
      i.bindNull(9);
    } else {
      i.bindString(9, mSize);
    }
    i.bindString(10, downloadEntity.status);
    i.bindLong(11, downloadEntity.progress);
    i.bindLong(12, downloadEntity.downloadedBytes);
    i.bindLong(13, downloadEntity.totalBytes);
    final String mFilePath = downloadEntity.filePath;
    if (mFilePath == null) {
      i.bindNull(14);
    } else {
      i.bindString(14, mFilePath);
    }
    final String mHeaders = downloadEntity.headers;
    if (mHeaders == null) {
      i.bindNull(15);
    } else {
      i.bindString(15, mHeaders);
    }
    i.bindLong(16, downloadEntity.addedAt);
    final Long mCompletedAt = downloadEntity.completedAt;
    if (mCompletedAt == null) {
      i.bindNull(17);
    } else {
      // The Long is unboxed for s(). The null branch above keeps that unboxing from throwing.
      i.bindLong(17, mCompletedAt);
    }
    i.bindLong(18, downloadEntity.tmdbId);
    i.bindLong(19, downloadEntity.season);
    i.bindLong(20, downloadEntity.episode);
    final String mFailureReason = downloadEntity.failureReason;
    if (mFailureReason == null) {
      i.bindNull(21);
    } else {
      i.bindString(21, mFailureReason);
    }
    // WHERE `id` = ?
    i.bindLong(22, mId);
  }
}
