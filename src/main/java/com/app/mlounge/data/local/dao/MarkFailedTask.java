/*
 * Records one download's failure as a Callable. It takes DownloadDao's shared markFailedStatement,
 * binds the reason and the id, runs the update in its own transaction, releases the statement in
 * an outer finally and returns Unit.
 */
package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class MarkFailedTask implements Callable<Object> {
  public final DownloadDao dao;

  public final String failureReason;

  public final long id;

  public MarkFailedTask(DownloadDao downloadDao, String failureReason, long id) {
    this.dao = downloadDao;
    this.failureReason = failureReason;
    this.id = id;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final SharedSQLiteStatement preparedStatement = downloadDao.markFailedStatement;
    final AppDatabase appDatabase = downloadDao.database;
    // acquire() hands out the shared statement, and the release() in the outer finally returns it
    // even if beginTransaction() or the update throws.
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    // A null failureReason is bound through bindNull(1) rather than bindString(1, ...), the same split the adapters
    // use for nullable columns.
    if (this.failureReason == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, this.failureReason);
    }
    // id is a primitive long, so parameter 2 is never null.
    statement.bindLong(2, this.id);
    try {
      appDatabase.beginTransaction();
      try {
        // Matched rows are not counted, so an unknown id leaves the table as it was.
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
