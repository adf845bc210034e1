package com.app.mlounge.data.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.entity.DownloadEntity;
import com.app.mlounge.data.local.entity.HistoryEntity;
import com.app.mlounge.data.local.entity.WatchlistEntity;

/**
 * kind chooses the table: 0 a download row, 1 a history row, 2 a watchlist row. Each insert
 * replaces the row with the same key.
 */
public final class LibraryInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public final int kind;

  public LibraryInsertAdapter(AppDatabase appDatabase, int kind) {
    super(appDatabase);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        return "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`fileName`,`title`,`contentType`,`contentId`,`posterPath`,`quality`,`size`,`status`,`progress`,`downloadedBytes`,`totalBytes`,`filePath`,`headers`,`addedAt`,`completedAt`,`tmdbId`,`season`,`episode`,`failureReason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR REPLACE INTO `history` (`contentId`,`contentType`,`title`,`posterPath`,`backdropPath`,`rating`,`releaseDate`,`overview`,`watchedAt`,`progress`,`duration`,`externalId`,`season`,`episode`,`episodeTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `watchlist` (`contentId`,`contentType`,`title`,`posterPath`,`backdropPath`,`rating`,`releaseDate`,`overview`,`addedAt`,`externalId`,`providerData`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement s, Object o) {
    switch (this.kind) {
      case 0: {
        final DownloadEntity d = (DownloadEntity) o;
        s.bindLong(1, d.id);
        s.bindString(2, d.url);
        s.bindString(3, d.fileName);
        s.bindString(4, d.title);
        s.bindString(5, d.contentType);
        bindText(s, 6, d.contentId);
        bindText(s, 7, d.posterPath);
        bindText(s, 8, d.quality);
        bindText(s, 9, d.size);
        s.bindString(10, d.status);
        s.bindLong(11, d.progress);
        s.bindLong(12, d.downloadedBytes);
        s.bindLong(13, d.totalBytes);
        bindText(s, 14, d.filePath);
        bindText(s, 15, d.headers);
        s.bindLong(16, d.addedAt);
        bindNumber(s, 17, d.completedAt);
        s.bindLong(18, d.tmdbId);
        s.bindLong(19, d.season);
        s.bindLong(20, d.episode);
        bindText(s, 21, d.failureReason);
        return;
      }
      case 1: {
        final HistoryEntity h = (HistoryEntity) o;
        s.bindString(1, h.getContentId());
        s.bindString(2, h.getContentType());
        s.bindString(3, h.getTitle());
        bindText(s, 4, h.getPosterPath());
        bindText(s, 5, h.getBackdropPath());
        bindReal(s, 6, h.getRating());
        bindText(s, 7, h.getReleaseDate());
        bindText(s, 8, h.getOverview());
        s.bindLong(9, h.getWatchedAt());
        bindNumber(s, 10, h.getProgress());
        bindNumber(s, 11, h.getDuration());
        bindText(s, 12, h.getExternalId());
        bindNumber(s, 13, h.getSeason());
        bindNumber(s, 14, h.getEpisode());
        bindText(s, 15, h.getEpisodeTitle());
        return;
      }
      default: {
        final WatchlistEntity w = (WatchlistEntity) o;
        s.bindString(1, w.getContentId());
        s.bindString(2, w.getContentType());
        s.bindString(3, w.getTitle());
        bindText(s, 4, w.getPosterPath());
        bindText(s, 5, w.getBackdropPath());
        bindReal(s, 6, w.getRating());
        bindText(s, 7, w.getReleaseDate());
        bindText(s, 8, w.getOverview());
        s.bindLong(9, w.getAddedAt());
        bindText(s, 10, w.getExternalId());
        bindText(s, 11, w.getProviderData());
      }
    }
  }

  private static void bindText(SupportSQLiteStatement s, int index, String value) {
    if (value == null) s.bindNull(index); else s.bindString(index, value);
  }

  private static void bindNumber(SupportSQLiteStatement s, int index, Number value) {
    if (value == null) s.bindNull(index); else s.bindLong(index, value.longValue());
  }

  private static void bindReal(SupportSQLiteStatement s, int index, Double value) {
    if (value == null) s.bindNull(index); else s.bindDouble(index, value);
  }
}
