/*
 * Runs one id-keyed write on the downloads table as a Callable that yields Unit, with operation
 * picking one of DownloadDao's two shared prepared statements when call() runs. Both paths follow
 * one routine: acquire the statement, bind the id, execute inside a transaction, mark the
 * transaction successful only after the statement returns, and release the statement in an outer
 * finally. A throwing update is therefore rolled back by endTransaction(), and the statement still
 * goes back to its owner.
 */
package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class CancelOrDeleteTask implements Callable<Object> {
  public final int operation;

  public final DownloadDao dao;

  public final long id;

  /**
   * Operation 0 runs markCancelledStatement for this id. Any other value runs
   * deleteById().
   */
  public CancelOrDeleteTask(DownloadDao downloadDao, long id, int operation) {
    this.operation = operation;
    this.dao = downloadDao;
    this.id = id;
  }

  /**
   * This is the delete path; when executeUpdateDelete() throws, setTransactionSuccessful() is
   * skipped, so endTransaction() rolls the delete back.
   */
  private final Object deleteById() {
    final SharedSQLiteStatement preparedStatement = this.dao.deleteByIdStatement;
    final AppDatabase appDatabase = this.dao.database;
    final androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
    statement.bindLong(1, this.id);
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

  @Override
  public final Object call() {
    // Both branches bind only parameter 1, and it always gets the id.
    int operation = this.operation;
    long id = this.id;
    DownloadDao downloadDao = this.dao;
    switch (operation) {
      case 0:
        SharedSQLiteStatement preparedStatement = downloadDao.markCancelledStatement;
        AppDatabase appDatabase = downloadDao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = preparedStatement.acquire();
        statement.bindLong(1, id);
        try {
          appDatabase.beginTransaction();
          try {
            // The affected-row count is discarded, so an id that matches no row finishes quietly
            // with Unit.
            statement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
          } finally {
            appDatabase.endTransaction();
          }
        } finally {
          preparedStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
      default:
        return deleteById();
    }
  }
}
