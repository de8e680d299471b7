/*
 * Runs a Room query and turns its first row, if there is one, into a SocialPlayerEntry. Stored
 * integers and strings become enums, presence status and evidence values through StateTracker and
 * SocialDatabaseImpl. The bound query is released only in finalize, never after a call, so the
 * same callable can run repeatedly while it stays reachable. The connection and the converter
 * instance come from the shared SocialDatabaseImpl.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.PresenceStatus;

import java.util.concurrent.Callable;

import storage.StateTracker;

class SocialPlayerFirstFinalizingQuery implements Callable<SocialPlayerEntry> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerFirstFinalizingQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * This is the only place the query is freed. It runs only once this object is unreachable,
     * which is what lets call be repeated any number of times before that.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    @Nullable
    public SocialPlayerEntry call() {
        SocialPlayerEntry socialPlayerEntry;
        // Passing false means the cursor is not copied into memory first, and null means the read
        // has no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Columns are found by name once, before any row is read. A column missing from the
            // query's result makes this throw instead of reading the wrong field.
            int profileGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
            int ucidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ucid");
            int handleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handle");
            int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
            int relationshipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationship");
            int notificationStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notification_state");
            int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence");
            int presenceLatestTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_latest_timestamp");
            int presenceAppTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_title");
            int presenceAppIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "presence_app_id");
            int socialEvidencesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_evidences");
            // Only the first row is mapped, and any later rows are ignored. An empty result
            // returns null instead of throwing.
            if (cursor.moveToFirst()) {
                String profileGuid = cursor.getString(profileGuidIndex);
                String ucid = cursor.getString(ucidIndex);
                // handle, avatar_url and the three presence detail columns may hold NULL, so each
                // is tested before it is read. The other text columns are read directly.
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                int relationshipValue = cursor.getInt(relationshipIndex);
                // Calling getClass serves only to throw NullPointerException if the database has
                // no converter instance, because the conversion itself goes through a static
                // method.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(relationshipValue);
                // A relationship integer that StateTracker cannot map ends the read with
                // IllegalStateException. The notification state just below gets no such check and
                // may be null.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int notificationStateValue = cursor.getInt(notificationStateIndex);
                this.database.__stateTracker.getClass();
                SocialNotificationState notificationState = StateTracker.toNotificationState(notificationStateValue);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                // getLong on a NULL column returns 0, so without the isNull test an unknown
                // timestamp would look like 0 and could not be told apart.
                Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                String socialEvidences = cursor.getString(socialEvidencesIndex);
                this.database.__stateTracker.getClass();
                socialPlayerEntry = new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionStatus, notificationState, presenceStatus, presenceLatestTimestamp, presenceAppTitle, presenceAppId, StateTracker.toSocialEvidences(socialEvidences));
            } else {
                socialPlayerEntry = null;
            }
            return socialPlayerEntry;
        } finally {
            // Only the cursor is closed here; the query stays bound for the next call.
            cursor.close();
        }
    }
}
