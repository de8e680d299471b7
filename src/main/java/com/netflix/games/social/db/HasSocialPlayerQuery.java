/*
 * Runs a Room query that answers yes or no by reading the first column of its first row as an
 * integer, and it releases the query after a single run.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;


class HasSocialPlayerQuery implements Callable<Boolean> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public HasSocialPlayerQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public Boolean call() {
        Boolean bool;
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // A first value of 0 gives false and any other value, such as 3, gives true. A result
            // with no rows also gives false rather than failing.
            if (cursor.moveToFirst()) {
                bool = Boolean.valueOf(cursor.getInt(0) != 0);
            } else {
                bool = Boolean.FALSE;
            }
            return bool;
        } finally {
            cursor.close();
            // Releasing in finally hands the query back even when reading throws, so each instance
            // should be called only once.
            this.query.release();
        }
    }
}
