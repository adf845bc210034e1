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
  public DownloadWriteTask(DownloadDao downloadDao, DownloadEntity downloadEntity, int i) {
    this.operation = i;
    this.dao = downloadDao;
    this.download = downloadEntity;
  }

  private final Object insertDownload() {
    long j;
    final DownloadDao downloadDao = this.dao;
    final AppDatabase appDatabase = downloadDao.__db;
    // k() is in a finally, so it runs even if binding or executing throws. n() is reached only
    // when the write finished without an exception.
    appDatabase.b();
    Long rowId;
    try {
      final DownloadInsertAdapter adapter = downloadDao.__insertAdapterOfDownloadEntity;
      final DownloadEntity downloadEntity = this.download;
      final androidx.sqlite.db.framework.i statement = adapter.a();
      try {
        adapter.e(statement, downloadEntity);
        // The long from d() is boxed into the returned Long row id.
        j = statement.d();
      } finally {
        // The statement goes back to the adapter through d() even when binding or executing
        // throws.
        adapter.d(statement);
      }
      rowId = j;
      appDatabase.n();
    } finally {
      appDatabase.k();
    }
    return rowId;
  }

  private final Object updateDownload() {
    final DownloadDao downloadDao = this.dao;
    final AppDatabase appDatabase = downloadDao.__db;
    appDatabase.b();
    try {
      final DownloadUpdateAdapter adapter = downloadDao.__updateAdapterOfDownloadEntity;
      final DownloadEntity downloadEntity = this.download;
      final androidx.sqlite.db.framework.i statement = adapter.a();
      try {
        adapter.e(statement, downloadEntity);
        statement.e();
      } finally {
        adapter.d(statement);
      }
      appDatabase.n();
    } finally {
      appDatabase.k();
    }
    return kotlin.p.a;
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
