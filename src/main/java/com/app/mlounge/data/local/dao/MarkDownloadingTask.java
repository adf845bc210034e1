package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class MarkDownloadingTask implements Callable<Object> {
  public final DownloadDao dao;

  public final int id;

  public final long totalDownloaded;

  public final long totalBytes;

  public MarkDownloadingTask(DownloadDao downloadDao, int i, long j, long j2) {
    this.dao = downloadDao;
    this.id = i;
    this.totalDownloaded = j;
    this.totalBytes = j2;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final SharedSQLiteStatement preparedStatement = downloadDao.deleteAllStatement;
    final AppDatabase appDatabase = downloadDao.database;
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    // The status is always the literal "downloading"; the caller cannot pass another value.
    statement.bindString(1, "downloading");
    final int i = this.id;
    statement.bindLong(2, i);
    final long j = this.totalDownloaded;
    statement.bindLong(3, j);
    final long j2 = this.totalBytes;
    statement.bindLong(4, j2);
    // The inner finally runs k() first. The outer finally then hands the statement back through
    // d(), whether execution succeeded or threw.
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
