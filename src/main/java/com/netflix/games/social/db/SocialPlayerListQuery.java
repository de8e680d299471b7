package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.PresenceStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import storage.StateTracker;

/**
 * Maps every row of the bound query to a SocialPlayerEntry. The query is not released after
 * call(), so one instance can run call() more than once.
 */
class SocialPlayerListQuery implements Callable<List<SocialPlayerEntry>> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerListQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * The query goes back to Room only when this object is collected, which keeps it bound across
     * repeated calls.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    @NonNull
    public List<SocialPlayerEntry> call() {
        // The cursor is closed in finally, so an exception while mapping a row does not leave it
        // open.
        Cursor query = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Columns are looked up by name once per call. A missing column throws
            // IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "handle");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "relationship");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "presence");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
            // The list is pre-sized to the row count. Zero rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // profile_guid, ucid and social_evidences are read without isNull checks, unlike
                // handle, avatar_url and the presence columns.
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                int i = query.getInt(columnIndexOrThrow5);
                // getClass() only forces a null check on the converter instance. The conversion
                // itself is static.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(i);
                // An unmapped relationship value aborts the whole read instead of skipping the
                // row.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int i2 = query.getInt(columnIndexOrThrow6);
                this.database.__stateTracker.getClass();
                // Unlike relationship, the notification state is passed on without a null check.
                SocialNotificationState notificationState = StateTracker.toNotificationState(i2);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, query.getString(columnIndexOrThrow7));
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                String string5 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                String string6 = query.getString(columnIndexOrThrow11);
                this.database.__stateTracker.getClass();
                arrayList.add(new SocialPlayerEntry(string, string2, string3, string4, connectionStatus, notificationState, presenceStatus, valueOf, string5, valueOf2, StateTracker.toSocialEvidences(string6)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
