/*
 * Runs a bound Room query and builds one SocialPlayerEntry for each row, in the order the cursor
 * returns them, and gives an empty list when nothing matches. Relationship, notification state and
 * evidences are converted by StateTracker, and presence text by SocialDatabaseImpl. Releasing the
 * query is left to finalize, so the same instance can be called repeatedly, and the query returns
 * to Room only once the object is collected.
 */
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

class SocialPlayerListQuery implements Callable<List<SocialPlayerEntry>> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerListQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * No release happens in call, so this is the single point where the bound query is freed.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    @NonNull
    public List<SocialPlayerEntry> call() {
        // false means the cursor is read directly without being copied first, and null means there
        // is no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // All column positions are resolved before iterating. A column absent from the query's
            // result fails at once instead of misreading fields.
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
            // The capacity comes from getCount, so a result of 12 rows fills the list without
            // resizing.
            ArrayList entries = new ArrayList(cursor.getCount());
            // Starting before the first row, moveToNext returns each row once. An empty cursor
            // leaves the loop at once and returns an empty list.
            while (cursor.moveToNext()) {
                String profileGuid = cursor.getString(profileGuidIndex);
                String ucid = cursor.getString(ucidIndex);
                // NULL handle or avatar_url becomes a null String. The required text columns are
                // read without this test.
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                int relationshipValue = cursor.getInt(relationshipIndex);
                // This checks only that the converter instance exists, throwing
                // NullPointerException if it does not. The call below is static.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(relationshipValue);
                // An unmapped relationship value throws IllegalStateException and discards every
                // entry collected so far.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int notificationStateValue = cursor.getInt(notificationStateIndex);
                this.database.__stateTracker.getClass();
                SocialNotificationState notificationState = StateTracker.toNotificationState(notificationStateValue);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                // The isNull test stops a NULL app id from turning into 0, the value getInt
                // returns for NULL.
                Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                String socialEvidences = cursor.getString(socialEvidencesIndex);
                this.database.__stateTracker.getClass();
                entries.add(new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionStatus, notificationState, presenceStatus, presenceLatestTimestamp, presenceAppTitle, presenceAppId, StateTracker.toSocialEvidences(socialEvidences)));
            }
            return entries;
        } finally {
            // The cursor is closed even on failure, but the query is kept for the next call.
            cursor.close();
        }
    }
}
