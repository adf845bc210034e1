package com.app.mlounge.data.local.dao;

import androidx.room.SharedSQLiteStatement;

import com.app.mlounge.data.local.AppDatabase;

import java.util.concurrent.Callable;

// Runs the DAO's clear statement inside a transaction.
public final class ClearTableCallable implements Callable {
    public final HistoryDao source;

    public ClearTableCallable(final HistoryDao source) {
        super();
        this.source = source;
    }

    @Override
    public final Object call() {
        final HistoryDao source = this.source;
        final AppDatabase database = source.database;
        // The statement is taken before beginTransaction() and released in the outer finally, so it is handed
        // back even if beginTransaction(), the execution or endTransaction() throws.
        final SharedSQLiteStatement statement = source.clearStatement;
        final androidx.sqlite.db.SupportSQLiteStatement clearTable = statement.acquire();
        try {
            database.beginTransaction();
            try {
                clearTable.executeUpdateDelete();
                // setTransactionSuccessful() is reached only when the clear statement executed without throwing, while
                // endTransaction() runs either way.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(clearTable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
