package com.app.mlounge.data.local.dao;

import androidx.room.t;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.AppDatabase_Impl;
import com.app.mlounge.data.local.entity.CacheEntity;
import com.app.mlounge.data.local.entity.WatchlistEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a single database write. {@code opcode} picks the statement to execute, {@code dao}
 * is the target DAO and {@code argument} the row, rows or key to write.
 */
public final class DatabaseWriteCallable implements Callable {

    /**
     * Opcodes run from 0 to 5. Any value outside that range takes the default branch and runs the
     * watchlist delete, because WATCHLIST_REMOVE shares that branch.
     */
    static final int CACHE_INSERT = 0;
    static final int CACHE_INSERT_ALL = 1;
    static final int CACHE_DELETE = 2;
    static final int WATCHLIST_INSERT = 3;
    static final int WATCHLIST_INSERT_ALL = 4;
    static final int WATCHLIST_REMOVE = 5;

    public final int opcode;
    public final Object dao;
    /**
     * The argument type must match the opcode. Single inserts take a CacheEntity or
     * WatchlistEntity, bulk inserts take a List of them, and deletes take a String key. Anything
     * else fails its cast with a ClassCastException.
     */
    public final Object argument;

    public DatabaseWriteCallable(final int opcode, final Object dao, final Object argument) {
        super();
        this.opcode = opcode;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.opcode) {
            case CACHE_INSERT: {
                final CacheDao dao = (CacheDao) this.dao;
                final AppDatabase database = (AppDatabase_Impl) dao.database;
                // b() runs before the insert statement is taken, so every step up to n() happens
                // between b() and the k() in the outer finally block.
                database.b();
                try {
                    final DownloadInsertAdapter adapter = (DownloadInsertAdapter) dao.insertAdapter;
                    final CacheEntity row = (CacheEntity) this.argument;
                    final androidx.sqlite.db.framework.i stmt = adapter.a();
                    try {
                        adapter.e(stmt, row);
                        stmt.d();
                    } finally {
                        // The statement is handed back in its own finally block, so it is released
                        // even if binding or executing throws. In that case n() is skipped, but
                        // k() still runs.
                        adapter.d(stmt);
                    }
                    // This line is reached only when the insert and the statement release both
                    // finished without throwing.
                    database.n();
                } finally {
                    database.k();
                }
                return kotlin.p.a;
            }
            case CACHE_INSERT_ALL: {
                final CacheDao dao = (CacheDao) this.dao;
                final AppDatabase database = (AppDatabase_Impl) dao.database;
                database.b();
                try {
                    final DownloadInsertAdapter adapter = (DownloadInsertAdapter) dao.insertAdapter;
                    final List<CacheEntity> rows = (List<CacheEntity>) this.argument;
                    // The whole list is written between one b() call and one n() and k() pair, not
                    // one pair per row.
                    adapter.f(rows);
                    database.n();
                } finally {
                    database.k();
                }
                return kotlin.p.a;
            }
            case CACHE_DELETE: {
                final CacheDao dao = (CacheDao) this.dao;
                final AppDatabase database = (AppDatabase_Impl) dao.database;
                final t rqs = (DownloadDaoStatements) dao.deleteStatement;
                // Unlike the inserts, the delete statement is taken and the key is bound to
                // parameter 1 before b(). The outer finally then releases it even if b(), the
                // execution or k() throws.
                final androidx.sqlite.db.framework.i _stmt = rqs.a();
                final String colId = (String) this.argument;
                _stmt.f(1, colId);
                try {
                    database.b();
                    try {
                        _stmt.e();
                        database.n();
                    } finally {
                        database.k();
                    }
                } finally {
                    rqs.d(_stmt);
                }
                return kotlin.p.a;
            }
            case WATCHLIST_INSERT: {
                final WatchlistDao dao = (WatchlistDao) this.dao;
                final AppDatabase database = (AppDatabase_Impl) dao.database;
                database.b();
                try {
                    final DownloadInsertAdapter adapter = (DownloadInsertAdapter) dao.insertAdapter;
                    final WatchlistEntity row = (WatchlistEntity) this.argument;
                    final androidx.sqlite.db.framework.i stmt = adapter.a();
                    try {
                        adapter.e(stmt, row);
                        stmt.d();
                    } finally {
                        adapter.d(stmt);
                    }
                    database.n();
                } finally {
                    database.k();
                }
                return kotlin.p.a;
            }
            case WATCHLIST_INSERT_ALL: {
                final WatchlistDao dao = (WatchlistDao) this.dao;
                final AppDatabase database = (AppDatabase_Impl) dao.database;
                database.b();
                try {
                    final DownloadInsertAdapter adapter = (DownloadInsertAdapter) dao.insertAdapter;
                    final List<WatchlistEntity> rows = (List<WatchlistEntity>) this.argument;
                    adapter.f(rows);
                    database.n();
                } finally {
                    database.k();
                }
                return kotlin.p.a;
            }
            case WATCHLIST_REMOVE:
            // Every opcode not matched above also lands here and is treated as a watchlist delete
            // by String key.
            default: {
                final WatchlistDao dao = (WatchlistDao) this.dao;
                final t rqs = (DownloadDaoStatements) dao.deleteStatement;
                final AppDatabase database = (AppDatabase_Impl) dao.database;
                final androidx.sqlite.db.framework.i _stmt = rqs.a();
                final String colId = (String) this.argument;
                _stmt.f(1, colId);
                try {
                    database.b();
                    try {
                        _stmt.e();
                        database.n();
                    } finally {
                        database.k();
                    }
                } finally {
                    rqs.d(_stmt);
                }
                return kotlin.p.a;
            }
        }
    }
}
