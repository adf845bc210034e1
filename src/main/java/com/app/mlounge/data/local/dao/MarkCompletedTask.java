/*
 * Marks one download finished as a Callable. It takes DownloadDao's shared markCompletedStatement,
 * binds its fields, runs the update in its own transaction, releases the statement in an outer
 * finally and returns Unit.
 */
package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class MarkCompletedTask implements Callable<Object> {
  public final DownloadDao dao;

  /**
   * The time is bound as given; the task reads no clock of its own.
   */
  public final long completedAt;

  public final String filePath;

  public final long bytes;

  public final long id;

  /**
   * Binding is purely by position: completedAt goes to 1, filePath to 2, bytes to both 3 and 4,
   * and id to 5.
   */
  public MarkCompletedTask(DownloadDao downloadDao, long completedAt, String filePath, long bytes, long id) {
    this.dao = downloadDao;
    this.completedAt = completedAt;
    this.filePath = filePath;
    this.bytes = bytes;
    this.id = id;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final SharedSQLiteStatement preparedStatement = downloadDao.markCompletedStatement;
    final AppDatabase appDatabase = downloadDao.database;
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    statement.bindLong(1, this.completedAt);
    // filePath must be non-null: there is no bindNull branch here, and the platform's bindString
    // throws IllegalArgumentException on null.
    statement.bindString(2, this.filePath);
    // The same value is bound to both the third and the fourth parameter.
    statement.bindLong(3, this.bytes);
    statement.bindLong(4, this.bytes);
    statement.bindLong(5, this.id);
    // endTransaction() runs in the inner finally and release() in the outer one, so both run even if executeUpdateDelete() throws.
    try {
      appDatabase.beginTransaction();
      try {
        // The affected-row count is ignored, so an unknown id changes nothing and still yields
        // Unit.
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
