/*
 * Writes a progress update for one download through the dao's shared prepared statement, binding a
 * fixed status string, the progress, the byte count and the id to placeholders 1 to 4. The
 * statement is acquired and bound first, then run inside its own transaction, and the call returns
 * kotlin Unit as its no-value result.
 */
package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class MarkDownloadingTask implements Callable<Object> {
  public final DownloadDao dao;

  public final int progress;

  public final long downloadedBytes;

  public final long id;

  public MarkDownloadingTask(DownloadDao downloadDao, int progress, long downloadedBytes, long id) {
    this.dao = downloadDao;
    this.progress = progress;
    this.downloadedBytes = downloadedBytes;
    this.id = id;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final SharedSQLiteStatement preparedStatement = downloadDao.updateProgressStatement;
    final AppDatabase appDatabase = downloadDao.database;
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    // The status is a literal, so every run of this task writes that same status whatever the
    // caller's state.
    statement.bindString(1, "downloading");
    statement.bindLong(2, this.progress);
    statement.bindLong(3, this.downloadedBytes);
    statement.bindLong(4, this.id);
    // The inner finally runs endTransaction() first. The outer finally then hands the statement back through
    // release(), whether execution succeeded or threw.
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
