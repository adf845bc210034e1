package com.app.mlounge.data.local.dao;

import androidx.room.t;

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
    final t preparedStatement = downloadDao.__preparedStmtOfUpdateDownloadProgress;
    final AppDatabase appDatabase = downloadDao.__db;
    final androidx.sqlite.db.framework.i statement = preparedStatement.a();
    final long j = this.id;
    statement.s(1, j);
    final String str = this.url;
    statement.f(2, str);
    final long j2 = this.progress;
    final long j3 = this.totalBytes;
    // The same value is bound to both the third and the fourth parameter.
    statement.s(3, j2);
    statement.s(4, j2);
    statement.s(5, j3);
    // k() runs in the inner finally and d() in the outer one, so both run even if e() throws.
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
