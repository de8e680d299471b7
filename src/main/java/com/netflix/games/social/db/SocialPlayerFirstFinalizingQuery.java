package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.PresenceStatus;

import java.util.concurrent.Callable;

import storage.StateTracker;

/**
 * Same first-row mapping as SocialPlayerFirstQuery, but the query is released only in finalize(),
 * so call() may run more than once on one instance.
 */
class SocialPlayerFirstFinalizingQuery implements Callable<SocialPlayerEntry> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerFirstFinalizingQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Release is left to collection because call() keeps the query bound between runs.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    @Nullable
    public SocialPlayerEntry call() {
        SocialPlayerEntry socialPlayerEntry;
        // The cursor is closed in finally, but the query is not released here.
        Cursor query = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // A missing column throws IllegalArgumentException even when there are no rows.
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
            // Only the first row is mapped, and any others are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                int i = query.getInt(columnIndexOrThrow5);
                // getClass() acts only as a null check on the converter instance.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(i);
                // An unmapped relationship value throws, so a null return always means no row.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int i2 = query.getInt(columnIndexOrThrow6);
                this.database.__stateTracker.getClass();
                SocialNotificationState notificationState = StateTracker.toNotificationState(i2);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, query.getString(columnIndexOrThrow7));
                Long valueOf = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));
                String string5 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                Integer valueOf2 = query.isNull(columnIndexOrThrow10) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow10));
                String string6 = query.getString(columnIndexOrThrow11);
                this.database.__stateTracker.getClass();
                socialPlayerEntry = new SocialPlayerEntry(string, string2, string3, string4, connectionStatus, notificationState, presenceStatus, valueOf, string5, valueOf2, StateTracker.toSocialEvidences(string6));
            } else {
                // An empty result returns null.
                socialPlayerEntry = null;
            }
            return socialPlayerEntry;
        } finally {
            query.close();
        }
    }
}
