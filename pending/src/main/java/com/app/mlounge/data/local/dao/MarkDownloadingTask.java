package com.app.mlounge.data.local.dao;

import androidx.room.t;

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
    final t preparedStatement = downloadDao.__preparedStmtOfMarkDownloading;
    final AppDatabase appDatabase = downloadDao.__db;
    final androidx.sqlite.db.framework.i statement = preparedStatement.a();
    // The status is always the literal "downloading"; the caller cannot pass another value.
    statement.f(1, "downloading");
    final int i = this.id;
    statement.s(2, i);
    final long j = this.totalDownloaded;
    statement.s(3, j);
    final long j2 = this.totalBytes;
    statement.s(4, j2);
    // The inner finally runs k() first. The outer finally then hands the statement back through
    // d(), whether execution succeeded or threw.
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
}
