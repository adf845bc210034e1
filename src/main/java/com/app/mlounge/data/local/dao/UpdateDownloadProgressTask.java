package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class UpdateDownloadProgressTask implements Callable<Object> {
  public final DownloadDao dao;

  public final long id;

  public final String url;

  public final long progress;

  public final long totalBytes;

  /**
   * Binding is purely by position: id goes to 1, url to 2, progress to both 3 and 4, and
   * totalBytes to 5.
   */
  public UpdateDownloadProgressTask(DownloadDao downloadDao, long j, String str, long j2, long j3) {
    this.dao = downloadDao;
    this.id = j;
    this.url = str;
    this.progress = j2;
    this.totalBytes = j3;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final SharedSQLiteStatement preparedStatement = downloadDao.updateStatusStatement;
    final AppDatabase appDatabase = downloadDao.database;
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    final long j = this.id;
    statement.bindLong(1, j);
    final String str = this.url;
    statement.bindString(2, str);
    final long j2 = this.progress;
    final long j3 = this.totalBytes;
    // The same value is bound to both the third and the fourth parameter.
    statement.bindLong(3, j2);
    statement.bindLong(4, j2);
    statement.bindLong(5, j3);
    // k() runs in the inner finally and d() in the outer one, so both run even if e() throws.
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
