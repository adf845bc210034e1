/*
 * Turns one Room query against the watchlist DAO's database into a Java result, reading the cursor
 * in one of several ways picked by an integer opcode: a list of WatchlistEntity rows, the first
 * row or null, or a Boolean taken from the first column. Each branch opens its own cursor, reads
 * it and closes it in a finally block, so the cursor never outlives call(). The same opcode
 * decides whether the RoomSQLiteQuery is released at the end of call() or later in finalize(), so
 * both methods must switch on the same constants.
 */
package com.app.mlounge.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.mlounge.data.local.entity.WatchlistEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a watchlist query. {@code opcode} picks how the cursor is read:
 *  - TO_WATCHLIST_ENTITY_LIST -> List<WatchlistEntity>, query released in finalize()
 *  - TO_WATCHLIST_ENTITY      -> WatchlistEntity or null, query released after the call
 *  - TO_BOOLEAN               -> java.lang.Boolean (exists query), query released in finalize()
 *  - any other opcode         -> List<WatchlistEntity>, query released after the call
 */
public final class ContentQueryCallable implements Callable {

    /**
     * These values are matched in both call() and finalize(), so changing one here changes both
     * the read shape and the release timing for that opcode.
     */
    static final int TO_WATCHLIST_ENTITY_LIST = 0;
    static final int TO_WATCHLIST_ENTITY = 1;
    static final int TO_BOOLEAN = 2;

    /**
     * Only its database field is used, as the database every branch queries.
     */
    public final WatchlistDao dao;
    /**
     * Holds the SQL and its bound arguments; each branch reads it, and the opcode decides whether
     * it is released at the end of call() or in finalize().
     */
    public final RoomSQLiteQuery query;

    /**
     * Read on every call() and again in finalize(); it is never changed after construction.
     */
    public final int opcode;

    /**
     * Nothing is checked here, so an opcode outside 0 to 2, such as 3, is accepted and later
     * handled by the default branch of both switches.
     */
    public ContentQueryCallable(final WatchlistDao dao, final RoomSQLiteQuery query, final int opcode) {
        super();
        this.opcode = opcode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Each case returns from inside its try block, so no case falls through into the next, and
        // the finally block closes the cursor on both the return and the exception paths.
        switch (this.opcode) {
            case TO_WATCHLIST_ENTITY_LIST: {
                final RoomSQLiteQuery query = this.query;
                // The cursor is opened before the try, so if DBUtil.query itself throws, there is
                // no cursor to close and the finally block is never entered.
                final Cursor _cursor = DBUtil.query(
                        this.dao.database, query, false, null);
                try {
                    // Column positions are looked up once, before the loop, so each row read uses
                    // plain int indexes; a missing column makes getColumnIndexOrThrow throw before
                    // any row is read.
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
                    final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
                    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                    final int _cursorIndexOfProviderData = CursorUtil.getColumnIndexOrThrow(_cursor, "providerData");
                    // The list is sized to the row count up front, so a cursor with 3 rows gives a
                    // list of capacity 3, and an empty cursor gives an empty list, never null.
                    final java.util.List<WatchlistEntity> _result = new ArrayList<WatchlistEntity>(_cursor.getCount());
                    // moveToNext() starts before the first row, so the first call lands on row 0
                    // and the loop stops after the last row; entities keep the cursor's row order.
                    while (_cursor.moveToNext()) {
                        final WatchlistEntity _item;
                        // contentId, contentType and title are read with no isNull check, unlike
                        // the nullable columns below it.
                        final String _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                        final String _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPosterPath;
                        // Each nullable text column is checked with isNull first, so a NULL cell
                        // becomes a Java null instead of depending on what getString returns for
                        // NULL.
                        if (_cursor.isNull(_cursorIndexOfPosterPath)) {
                            _tmpPosterPath = null;
                        } else {
                            _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
                        }
                        final String _tmpBackdropPath;
                        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
                            _tmpBackdropPath = null;
                        } else {
                            _tmpBackdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
                        }
                        final Double _tmpRating;
                        // The rating is boxed as a Double, so a NULL cell stays null rather than
                        // turning into a number; a row with rating 7.5 gives Double 7.5, and a
                        // NULL rating gives null.
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpOverview;
                        if (_cursor.isNull(_cursorIndexOfOverview)) {
                            _tmpOverview = null;
                        } else {
                            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                        }
                        // addedAt is read as a primitive long with no null check.
                        final long _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                        final String _tmpExternalId;
                        if (_cursor.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                        }
                        final String _tmpProviderData;
                        if (_cursor.isNull(_cursorIndexOfProviderData)) {
                            _tmpProviderData = null;
                        } else {
                            _tmpProviderData = _cursor.getString(_cursorIndexOfProviderData);
                        }
                        // The eleven values are passed by position, so their order must match the
                        // WatchlistEntity constructor; swapping two String arguments would still
                        // compile but put values in the wrong fields.
                        _item = new WatchlistEntity(_tmpContentId, _tmpContentType, _tmpTitle, _tmpPosterPath, _tmpBackdropPath, _tmpRating, _tmpReleaseDate, _tmpOverview, _tmpAddedAt, _tmpExternalId, _tmpProviderData);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, and the query stays usable for later calls.
                    _cursor.close();
                }
            }
            // This branch reads at most one row.
            case TO_WATCHLIST_ENTITY: {
                final RoomSQLiteQuery query = this.query;
                final Cursor _cursor = DBUtil.query(
                        this.dao.database, query, false, null);
                try {
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
                    final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
                    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                    final int _cursorIndexOfProviderData = CursorUtil.getColumnIndexOrThrow(_cursor, "providerData");
                    final WatchlistEntity _result;
                    // moveToFirst() reads only the first row, so any extra rows the query returns
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpContentId;
                        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPosterPath;
                        if (_cursor.isNull(_cursorIndexOfPosterPath)) {
                            _tmpPosterPath = null;
                        } else {
                            _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
                        }
                        final String _tmpBackdropPath;
                        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
                            _tmpBackdropPath = null;
                        } else {
                            _tmpBackdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
                        }
                        final Double _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpOverview;
                        if (_cursor.isNull(_cursorIndexOfOverview)) {
                            _tmpOverview = null;
                        } else {
                            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                        }
                        final long _tmpAddedAt;
                        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                        final String _tmpExternalId;
                        if (_cursor.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                        }
                        final String _tmpProviderData;
                        if (_cursor.isNull(_cursorIndexOfProviderData)) {
                            _tmpProviderData = null;
                        } else {
                            _tmpProviderData = _cursor.getString(_cursorIndexOfProviderData);
                        }
                        _result = new WatchlistEntity(_tmpContentId, _tmpContentType, _tmpTitle, _tmpPosterPath, _tmpBackdropPath, _tmpRating, _tmpReleaseDate, _tmpOverview, _tmpAddedAt, _tmpExternalId, _tmpProviderData);
                    } else {
                        // An empty result set gives null instead of throwing, so callers must
                        // handle a missing row.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query is released right after the cursor closes, so it must not be run
                    // through call() again after this returns.
                    query.release();
                }
            }
            // Reads only column 0 of the first row, so no column indexes are looked up by name.
            case TO_BOOLEAN: {
                final RoomSQLiteQuery query = this.query;
                final Cursor _cursor = DBUtil.query(
                        this.dao.database, query, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        // The value is read as an int, and any non-zero value counts as true: a
                        // first row holding 1 gives TRUE, and one holding 0 gives FALSE.
                        _tmp = _cursor.getInt(0);
                        _result = _tmp != 0;
                    } else {
                        // No rows also gives FALSE, so a missing row and a row holding 0 return
                        // the same result.
                        _result = Boolean.FALSE;
                    }
                    return _result;
                } finally {
                    // The query is not released here, so call() can run again with the same bound
                    // arguments until finalize() releases it.
                    _cursor.close();
                }
            }
            // Any opcode other than 0, 1 or 2 reads the cursor the same way as
            // TO_WATCHLIST_ENTITY_LIST, but releases the query at the end of call().
            default: {
                final RoomSQLiteQuery query = this.query;
                final Cursor _cursor = DBUtil.query(
                        this.dao.database, query, false, null);
                try {
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPosterPath = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPath");
                    final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
                    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
                    final int _cursorIndexOfProviderData = CursorUtil.getColumnIndexOrThrow(_cursor, "providerData");
                    // As in the first branch, an empty cursor gives an empty list rather than
                    // null.
                    final java.util.List<WatchlistEntity> _result = new ArrayList<WatchlistEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WatchlistEntity _item;
                        final String _tmpContentId;
                        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                        final String _tmpContentType;
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPosterPath;
                        if (_cursor.isNull(_cursorIndexOfPosterPath)) {
                            _tmpPosterPath = null;
                        } else {
                            _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
                        }
                        final String _tmpBackdropPath;
                        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
                            _tmpBackdropPath = null;
                        } else {
                            _tmpBackdropPath = _cursor.getString(_cursorIndexOfBackdropPath);
                        }
                        final Double _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpOverview;
                        if (_cursor.isNull(_cursorIndexOfOverview)) {
                            _tmpOverview = null;
                        } else {
                            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                        }
                        final long _tmpAddedAt;
                        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                        final String _tmpExternalId;
                        if (_cursor.isNull(_cursorIndexOfExternalId)) {
                            _tmpExternalId = null;
                        } else {
                            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                        }
                        final String _tmpProviderData;
                        if (_cursor.isNull(_cursorIndexOfProviderData)) {
                            _tmpProviderData = null;
                        } else {
                            _tmpProviderData = _cursor.getString(_cursorIndexOfProviderData);
                        }
                        _item = new WatchlistEntity(_tmpContentId, _tmpContentType, _tmpTitle, _tmpPosterPath, _tmpBackdropPath, _tmpRating, _tmpReleaseDate, _tmpOverview, _tmpAddedAt, _tmpExternalId, _tmpProviderData);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The release comes after close() in the same finally block, so the query is
                    // released even when reading a row throws.
                    query.release();
                }
            }
        }
    }

    // Queries that are not released in call() are released once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Only the two opcodes whose call() branch leaves the query unreleased release it here;
        // TO_WATCHLIST_ENTITY and any unknown opcode already released it in call() and go to the
        // default branch.
        switch (this.opcode) {
            case TO_WATCHLIST_ENTITY_LIST: {
                // The release happens whether or not call() was ever invoked for this instance.
                this.query.release();
                break;
            }
            case TO_BOOLEAN: {
                this.query.release();
                break;
            }
            default: {
                // Only this branch calls super.finalize(); the two releasing branches return
                // without calling it.
                super.finalize();
                break;
            }
        }
    }
}
