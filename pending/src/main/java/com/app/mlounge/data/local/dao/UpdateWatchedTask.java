package com.app.mlounge.data.local.dao;

import androidx.room.t;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

public final class UpdateWatchedTask implements Callable<Object> {
  public final DownloadDao dao;

  public final String contentId;

  public final long watchedAt;

  public UpdateWatchedTask(DownloadDao downloadDao, String str, long j) {
    this.dao = downloadDao;
    this.contentId = str;
    this.watchedAt = j;
  }

  @Override
  public final Object call() {
    final DownloadDao downloadDao = this.dao;
    final t preparedStatement = downloadDao.__preparedStmtOfUpdateWatched;
    final AppDatabase appDatabase = downloadDao.__db;
    final androidx.sqlite.db.framework.i statement = preparedStatement.a();
    final String str = this.contentId;
    // A null contentId is bound through i(1) rather than f(1, ...), the same split the adapters
    // use for nullable columns.
    if (str == null) {
      statement.i(1);
    } else {
      statement.f(1, str);
    }
    final long j = this.watchedAt;
    // watchedAt is a primitive long, so parameter 2 is never null.
    statement.s(2, j);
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
