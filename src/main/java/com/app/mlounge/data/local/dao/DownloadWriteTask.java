package com.app.mlounge.data.local.dao;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.entity.DownloadEntity;

import java.util.concurrent.Callable;

/** Operation 0 updates the stored download; any other value inserts it and returns the new row id. */
public final class DownloadWriteTask implements Callable<Object> {
  public final int operation;

  public final DownloadDao dao;

  public final DownloadEntity download;

  /**
   * The int selects the operation, not a row. Only 0 updates; every other value, including
   * negative ones, inserts.
   */
  public DownloadWriteTask(DownloadDao downloadDao, DownloadEntity downloadEntity, int operation) {
    this.operation = operation;
    this.dao = downloadDao;
    this.download = downloadEntity;
  }

  private final Object insertDownload() {
    long insertedId;
    final DownloadDao downloadDao = this.dao;
    final AppDatabase appDatabase = downloadDao.database;
    // endTransaction() is in a finally, so it runs even if binding or executing throws. setTransactionSuccessful() is reached only
    // when the write finished without an exception.
    appDatabase.beginTransaction();
    Long rowId;
    try {
      final LibraryInsertAdapter adapter = downloadDao.insertAdapter;
      final DownloadEntity downloadEntity = this.download;
      final androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
      try {
        adapter.bind(statement, downloadEntity);
        // The long from executeInsert() is boxed into the returned Long row id.
        insertedId = statement.executeInsert();
      } finally {
        // The statement goes back to the adapter through release() even when binding or executing
        // throws.
        adapter.release(statement);
      }
      rowId = insertedId;
      appDatabase.setTransactionSuccessful();
    } finally {
      appDatabase.endTransaction();
    }
    return rowId;
  }

  private final Object updateDownload() {
    final DownloadDao downloadDao = this.dao;
    final AppDatabase appDatabase = downloadDao.database;
    appDatabase.beginTransaction();
    try {
      final DownloadUpdateAdapter adapter = downloadDao.updateAdapter;
      final DownloadEntity downloadEntity = this.download;
      final androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
      try {
        adapter.bind(statement, downloadEntity);
        statement.executeUpdateDelete();
      } finally {
        adapter.release(statement);
      }
      appDatabase.setTransactionSuccessful();
    } finally {
      appDatabase.endTransaction();
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final Object call() {
    switch (this.operation) {
      case 0:
        return updateDownload();
      default:
        return insertDownload();
    }
  }
}
