package com.app.mlounge.data.local.dao;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.entity.DownloadEntity;

/**
 * kind chooses the SQL text returned by c(). e() binds only the 22-placeholder layout of kind 0,
 * while kinds 1 and 2 each take a single contentId.
 */
public final class DownloadUpdateAdapter extends androidx.room.j {
  public final int kind;

  public DownloadUpdateAdapter(AppDatabase appDatabase, int i) {
    super(appDatabase);
    this.kind = i;
  }

  @Override
  public final String c() {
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
  public void e(final androidx.sqlite.db.framework.i i, Object o) {
    final DownloadEntity downloadEntity = (DownloadEntity) o;
    final long mId = downloadEntity.id;
    i.s(1, mId);
    i.f(2, downloadEntity.url);
    i.f(3, downloadEntity.fileName);
    i.f(4, downloadEntity.title);
    i.f(5, downloadEntity.contentType);
    final String mContentId = downloadEntity.contentId;
    if (mContentId == null) {
      i.i(6);
    } else {
      i.f(6, mContentId);
    }
    final String mPosterPath = downloadEntity.posterPath;
    if (mPosterPath == null) {
      i.i(7);
    } else {
      i.f(7, mPosterPath);
    }
    final String mQuality = downloadEntity.quality;
    if (mQuality == null) {
      i.i(8);
    } else {
      i.f(8, mQuality);
    }
    final String mSize = downloadEntity.size;
    if (mSize == null) {
      i.i(9);
    } else {
      i.f(9, mSize);
    }
    i.f(10, downloadEntity.status);
    i.s(11, downloadEntity.progress);
    i.s(12, downloadEntity.downloadedBytes);
    i.s(13, downloadEntity.totalBytes);
    final String mFilePath = downloadEntity.filePath;
    if (mFilePath == null) {
      i.i(14);
    } else {
      i.f(14, mFilePath);
    }
    final String mHeaders = downloadEntity.headers;
    if (mHeaders == null) {
      i.i(15);
    } else {
      i.f(15, mHeaders);
    }
    i.s(16, downloadEntity.addedAt);
    final Long mCompletedAt = downloadEntity.completedAt;
    if (mCompletedAt == null) {
      i.i(17);
    } else {
      // The Long is unboxed for s(). The null branch above keeps that unboxing from throwing.
      i.s(17, mCompletedAt);
    }
    i.s(18, downloadEntity.tmdbId);
    i.s(19, downloadEntity.season);
    i.s(20, downloadEntity.episode);
    final String mFailureReason = downloadEntity.failureReason;
    if (mFailureReason == null) {
      i.i(21);
    } else {
      i.f(21, mFailureReason);
    }
    // WHERE `id` = ?
    i.s(22, mId);
  }
}
