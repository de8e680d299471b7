/*
 * Runs a Room query and maps every row of the result, in cursor order, to a SocialPlayerEntry,
 * converting stored values through StateTracker and SocialDatabaseImpl. An empty result gives an
 * empty list, not null. The bound query is released only in finalize, so call can be run again and
 * again on the same instance. The query is handed back to Room only after the garbage collector
 * reclaims this object.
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

class SocialPlayerListAutoReleaseQuery implements Callable<List<SocialPlayerEntry>> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerListAutoReleaseQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    /**
     * Frees the query when this object is finalized, not after each call. That is what allows
     * repeated runs of call.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    @NonNull
    public List<SocialPlayerEntry> call() {
        // Uses the shared database's connection. false skips copying the cursor, and null gives
        // the read no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Column indices are looked up once per call and reused for every row. A missing
            // column throws here, before any entry is built.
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
            // The list is presized to the row count, so five rows fill it without growing it.
            ArrayList entries = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row exactly once
            // and stops at the end.
            while (cursor.moveToNext()) {
                String profileGuid = cursor.getString(profileGuidIndex);
                String ucid = cursor.getString(ucidIndex);
                // Only handle, avatar_url and the three presence detail columns are treated as
                // nullable.
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                int relationshipValue = cursor.getInt(relationshipIndex);
                // getClass only forces a NullPointerException when the converter instance is
                // absent, because the converters are static.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(relationshipValue);
                // A single row whose relationship integer has no matching value aborts the whole
                // list with IllegalStateException, so no partial list is returned.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int notificationStateValue = cursor.getInt(notificationStateIndex);
                this.database.__stateTracker.getClass();
                SocialNotificationState notificationState = StateTracker.toNotificationState(notificationStateValue);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                // getInt reads NULL as 0, so the isNull test keeps a missing app id distinct from
                // id 0.
                Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                String socialEvidences = cursor.getString(socialEvidencesIndex);
                this.database.__stateTracker.getClass();
                entries.add(new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionStatus, notificationState, presenceStatus, presenceLatestTimestamp, presenceAppTitle, presenceAppId, StateTracker.toSocialEvidences(socialEvidences)));
            }
            return entries;
        } finally {
            // Only the cursor is closed; the query stays bound for later calls.
            cursor.close();
        }
    }
}
