/*
 * Supplies and binds the INSERT OR REPLACE statements for the three library tables, with kind
 * picking the table in both createQuery() and bind() so the SQL and the binding always describe
 * the same table. Room prepares the statement from createQuery() and then calls bind() once per
 * row. Binding is purely positional, so the column list in each string and the order of the bind
 * calls must stay in step. Non-null columns are bound directly, and nullable ones go through
 * helpers that bind SQL NULL for null.
 */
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
  /**
   * Any value other than 0 or 1, for example 5 or -1, takes the watchlist branch in both switches.
   */
  public final int kind;

  public LibraryInsertAdapter(AppDatabase appDatabase, int kind) {
    super(appDatabase);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        // The id is bound as given, so a row whose id already exists is replaced by this one.
        return "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`fileName`,`title`,`contentType`,`contentId`,`posterPath`,`quality`,`size`,`status`,`progress`,`downloadedBytes`,`totalBytes`,`filePath`,`headers`,`addedAt`,`completedAt`,`tmdbId`,`season`,`episode`,`failureReason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      case 1:
        return "INSERT OR REPLACE INTO `history` (`contentId`,`contentType`,`title`,`posterPath`,`backdropPath`,`rating`,`releaseDate`,`overview`,`watchedAt`,`progress`,`duration`,`externalId`,`season`,`episode`,`episodeTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `watchlist` (`contentId`,`contentType`,`title`,`posterPath`,`backdropPath`,`rating`,`releaseDate`,`overview`,`addedAt`,`externalId`,`providerData`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, Object row) {
    switch (this.kind) {
      case 0: {
        // The cast relies on kind: a HistoryEntity handed to a kind-0 adapter throws
        // ClassCastException before anything is bound.
        final DownloadEntity download = (DownloadEntity) row;
        statement.bindLong(1, download.id);
        statement.bindString(2, download.url);
        statement.bindString(3, download.fileName);
        statement.bindString(4, download.title);
        statement.bindString(5, download.contentType);
        bindText(statement, 6, download.contentId);
        bindText(statement, 7, download.posterPath);
        bindText(statement, 8, download.quality);
        bindText(statement, 9, download.size);
        statement.bindString(10, download.status);
        statement.bindLong(11, download.progress);
        statement.bindLong(12, download.downloadedBytes);
        statement.bindLong(13, download.totalBytes);
        bindText(statement, 14, download.filePath);
        bindText(statement, 15, download.headers);
        statement.bindLong(16, download.addedAt);
        // completedAt is the only nullable number in this row; a null is stored as NULL, not as 0.
        bindNumber(statement, 17, download.completedAt);
        statement.bindLong(18, download.tmdbId);
        statement.bindLong(19, download.season);
        statement.bindLong(20, download.episode);
        bindText(statement, 21, download.failureReason);
        // Each case returns so control cannot fall into the next case and cast the row to the
        // wrong entity.
        return;
      }
      case 1: {
        final HistoryEntity history = (HistoryEntity) row;
        statement.bindString(1, history.getContentId());
        statement.bindString(2, history.getContentType());
        statement.bindString(3, history.getTitle());
        bindText(statement, 4, history.getPosterPath());
        bindText(statement, 5, history.getBackdropPath());
        // bindReal keeps the fraction: a rating of 7.5 is stored as 7.5, where bindNumber would
        // store 7.
        bindReal(statement, 6, history.getRating());
        bindText(statement, 7, history.getReleaseDate());
        bindText(statement, 8, history.getOverview());
        statement.bindLong(9, history.getWatchedAt());
        bindNumber(statement, 10, history.getProgress());
        bindNumber(statement, 11, history.getDuration());
        bindText(statement, 12, history.getExternalId());
        bindNumber(statement, 13, history.getSeason());
        bindNumber(statement, 14, history.getEpisode());
        bindText(statement, 15, history.getEpisodeTitle());
        return;
      }
      default: {
        final WatchlistEntity watchlist = (WatchlistEntity) row;
        statement.bindString(1, watchlist.getContentId());
        statement.bindString(2, watchlist.getContentType());
        statement.bindString(3, watchlist.getTitle());
        bindText(statement, 4, watchlist.getPosterPath());
        bindText(statement, 5, watchlist.getBackdropPath());
        bindReal(statement, 6, watchlist.getRating());
        bindText(statement, 7, watchlist.getReleaseDate());
        bindText(statement, 8, watchlist.getOverview());
        statement.bindLong(9, watchlist.getAddedAt());
        bindText(statement, 10, watchlist.getExternalId());
        bindText(statement, 11, watchlist.getProviderData());
      }
    }
  }

  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    // Null goes to bindNull because the platform's bindString throws IllegalArgumentException on
    // null.
    if (value == null) statement.bindNull(index); else statement.bindString(index, value);
  }

  private static void bindNumber(SupportSQLiteStatement statement, int index, Number value) {
    // longValue() truncates any fractional Number toward zero, for example 12.9 to 12 and -0.5 to
    // 0; Int and Long values pass unchanged.
    if (value == null) statement.bindNull(index); else statement.bindLong(index, value.longValue());
  }

  private static void bindReal(SupportSQLiteStatement statement, int index, Double value) {
    // The null check comes before unboxing, so a null Double never reaches bindDouble.
    if (value == null) statement.bindNull(index); else statement.bindDouble(index, value);
  }
}
