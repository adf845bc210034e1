package com.app.mlounge.data.local.dao;

import androidx.room.t;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class DeleteByRowIdTask implements Callable<Object> {
  public final int operation;

  public final DownloadDao dao;

  public final long id;

  /**
   * Operation 0 runs __preparedStmtOfUpdateCompleted for this id. Any other value runs
   * deleteById().
   */
  public DeleteByRowIdTask(DownloadDao downloadDao, long j, int i) {
    this.operation = i;
    this.dao = downloadDao;
    this.id = j;
  }

  private final Object deleteById() {
    final t preparedStatement = this.dao.__preparedStmtOfDeleteById;
    final AppDatabase appDatabase = this.dao.__db;
    final androidx.sqlite.db.framework.i statement = preparedStatement.a();
    final long j = this.id;
    statement.s(1, j);
    try {
      appDatabase.b();
      try {
        statement.e();
        appDatabase.n();
        return kotlin.p.a;
      } finally {
        appDatabase.k();
      }
    } finally {
      preparedStatement.d(statement);
    }
  }

  @Override
  public final Object call() {
    // Both branches bind only parameter 1, and it always gets the id.
    int i = this.operation;
    long j = this.id;
    DownloadDao downloadDao = this.dao;
    switch (i) {
      case 0:
        t preparedStatement = downloadDao.__preparedStmtOfUpdateCompleted;
        AppDatabase appDatabase = downloadDao.__db;
        androidx.sqlite.db.framework.i statement = preparedStatement.a();
        statement.s(1, j);
        try {
          appDatabase.b();
          try {
            statement.e();
            appDatabase.n();
          } finally {
            appDatabase.k();
          }
        } finally {
          preparedStatement.d(statement);
        }
        return kotlin.p.a;
      default:
        return deleteById();
    }
  }
}
