/*
 * Room implementation of StatDao in the form Room's compiler generates, over the insertion,
 * deletion and retry-update statements beside it (StatInsertionAdapter, StatDeletionAdapter,
 * StatUpdateStatement), which name this class as their owner.
 */
package stats.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.progression.stats.db.Stat;
import com.netflix.games.progression.stats.db.StatDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each write runs inside its own transaction, and each read uses a cursor and query that are
 * released in finally.
 */
public final class ConnectionState implements StatDao {
    private final RoomDatabase __db;

    private final StatInsertionAdapter __insertionAdapterOfStat;

    private final StatDeletionAdapter __deletionAdapterOfStat;

    private final StatUpdateStatement __preparedStmtOfUpdateRetries;

    /**
     * Each helper is given this DAO and the database, and all are created here before any method
     * can use them.
     */
    public ConnectionState(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new StatInsertionAdapter(this, __db);
        this.__deletionAdapterOfStat = new StatDeletionAdapter(this, __db);
        this.__preparedStmtOfUpdateRetries = new StatUpdateStatement(this, __db);
    }

    @Override
    public void insert(final Stat stat) {
        // Room's assertNotSuspendingTransaction fails when called inside a suspending transaction,
        // keeping blocking calls out of coroutine transactions.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stat);
            // The success mark is reached only if the insert does not throw. endTransaction in
            // finally then commits, or rolls back when an exception skipped the mark.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final Stat stat) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // _total is the row count the deletion adapter reports, e.g. 0 when no row matched the
            // stat.
            _total += __deletionAdapterOfStat.handle(stat);
            __db.setTransactionSuccessful();
            // The return inside try still runs finally, so the transaction has ended before the
            // count reaches the caller.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<Stat> statList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is deleted in one transaction: either every row goes or, on an
            // exception, none does.
            __deletionAdapterOfStat.handleMultiple(statList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRetries(final String uniqueKey, final int retries, final long firstSyncTimestamp) {
        __db.assertNotSuspendingTransaction();
        // The prepared statement is shared; release in the outer finally returns it whether the
        // update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRetries.acquire();
        // Indexes 1 to 3 must follow the order of the ? placeholders in the statement's SQL.
        _stmt.bindLong(1, retries);
        _stmt.bindLong(2, firstSyncTimestamp);
        _stmt.bindString(3, uniqueKey);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateRetries.release(_stmt);
        }
    }

    @Override
    public List<String> getProfileGuids() {
        // DISTINCT gives each profile once however many stats it has; an empty table gives an
        // empty list.
        final String _sql = "SELECT DISTINCT profile_guid FROM stats_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is profile_guid, the only selected column.
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Stat> getByProfile(final String profileGuid, final int maxSize) {
        // Returns the oldest stats first, at most maxSize of them. For example, maxSize 50 with
        // 120 stats for the profile returns the 50 earliest, and a negative LIMIT means no limit
        // in SQLite.
        final String _sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, profileGuid);
        _statement.bindLong(2, maxSize);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no order; getColumnIndexOrThrow
            // fails if any column is missing.
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
            final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_sync_timestamp");
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow Stat's constructor order: key, profile, name, value, timestamp,
                // retries, first sync time.
                _result.add(new Stat(
                        _cursor.getString(_cursorIndexOfUniqueKey),
                        _cursor.getString(_cursorIndexOfProfileGuid),
                        _cursor.getString(_cursorIndexOfName),
                        _cursor.getLong(_cursorIndexOfValue),
                        _cursor.getLong(_cursorIndexOfTimestamp),
                        _cursor.getInt(_cursorIndexOfRetries),
                        _cursor.getLong(_cursorIndexOfFirstSyncTimestamp)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
