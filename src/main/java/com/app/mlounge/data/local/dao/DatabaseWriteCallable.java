package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.entity.HistoryEntity;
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
    static final int HISTORY_INSERT = 0;
    static final int HISTORY_INSERT_ALL = 1;
    static final int HISTORY_DELETE = 2;
    static final int WATCHLIST_INSERT = 3;
    static final int WATCHLIST_INSERT_ALL = 4;
    static final int WATCHLIST_REMOVE = 5;

    public final int opcode;
    public final Object dao;
    /**
     * The argument type must match the opcode. Single inserts take a HistoryEntity or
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
            case HISTORY_INSERT: {
                final HistoryDao dao = (HistoryDao) this.dao;
                final AppDatabase database = dao.database;
                // beginTransaction() runs before the insert statement is taken, so every step up to setTransactionSuccessful() happens
                // between beginTransaction() and the endTransaction() in the outer finally block.
                database.beginTransaction();
                try {
                    final LibraryInsertAdapter adapter = dao.insertAdapter;
                    final HistoryEntity row = (HistoryEntity) this.argument;
                    final androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();
                    try {
                        adapter.bind(stmt, row);
                        stmt.executeInsert();
                    } finally {
                        // The statement is handed back in its own finally block, so it is released
                        // even if binding or executing throws. In that case setTransactionSuccessful() is skipped, but
                        // endTransaction() still runs.
                        adapter.release(stmt);
                    }
                    // This line is reached only when the insert and the statement release both
                    // finished without throwing.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case HISTORY_INSERT_ALL: {
                final HistoryDao dao = (HistoryDao) this.dao;
                final AppDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final LibraryInsertAdapter adapter = dao.insertAdapter;
                    final List<HistoryEntity> rows = (List<HistoryEntity>) this.argument;
                    // The whole list is written between one beginTransaction() call and one setTransactionSuccessful() and endTransaction() pair, not
                    // one pair per row.
                    adapter.insert(rows);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case HISTORY_DELETE: {
                final HistoryDao dao = (HistoryDao) this.dao;
                final AppDatabase database = dao.database;
                final SharedSQLiteStatement sharedStatement = dao.deleteStatement;
                // Unlike the inserts, the delete statement is taken and the key is bound to
                // parameter 1 before beginTransaction(). The outer finally then releases it even if beginTransaction(), the
                // execution or endTransaction() throws.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = sharedStatement.acquire();
                final String contentId = (String) this.argument;
                _stmt.bindString(1, contentId);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(_stmt);
                }
                return kotlin.Unit.INSTANCE;
            }
            case WATCHLIST_INSERT: {
                final WatchlistDao dao = (WatchlistDao) this.dao;
                final AppDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final LibraryInsertAdapter adapter = dao.insertAdapter;
                    final WatchlistEntity row = (WatchlistEntity) this.argument;
                    final androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();
                    try {
                        adapter.bind(stmt, row);
                        stmt.executeInsert();
                    } finally {
                        adapter.release(stmt);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case WATCHLIST_INSERT_ALL: {
                final WatchlistDao dao = (WatchlistDao) this.dao;
                final AppDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final LibraryInsertAdapter adapter = dao.insertAdapter;
                    final List<WatchlistEntity> rows = (List<WatchlistEntity>) this.argument;
                    adapter.insert(rows);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case WATCHLIST_REMOVE:
            // Every opcode not matched above also lands here and is treated as a watchlist delete
            // by String key.
            default: {
                final WatchlistDao dao = (WatchlistDao) this.dao;
                final SharedSQLiteStatement sharedStatement = dao.deleteStatement;
                final AppDatabase database = dao.database;
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = sharedStatement.acquire();
                final String contentId = (String) this.argument;
                _stmt.bindString(1, contentId);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(_stmt);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
