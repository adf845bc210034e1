package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class UpdateWatchedTask implements Callable<Object> {
  public final DownloadDao dao;

  public final String contentId;

  public final long watchedAt;

  public UpdateWatchedTask(DownloadDao downloadDao, String str, long j) {
    this.dao = downloadDao;
    this.contentId = str;
    this.watchedAt = j;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final SharedSQLiteStatement preparedStatement = downloadDao.updateProgressStatement;
    final AppDatabase appDatabase = downloadDao.database;
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    final String str = this.contentId;
    // A null contentId is bound through i(1) rather than f(1, ...), the same split the adapters
    // use for nullable columns.
    if (str == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, str);
    }
    final long j = this.watchedAt;
    // watchedAt is a primitive long, so parameter 2 is never null.
    statement.bindLong(2, j);
    try {
      appDatabase.beginTransaction();
      try {
        statement.executeUpdateDelete();
        appDatabase.setTransactionSuccessful();
        return kotlin.Unit.INSTANCE;
      } finally {
        appDatabase.endTransaction();
      }
    } finally {
      preparedStatement.release(statement);
    }
  }
}
