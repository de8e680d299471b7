/*
 * Runs a bound Room query once and maps each result row, in cursor order, to a SocialPlayerEntry,
 * converting stored values through StateTracker and SocialDatabaseImpl. An empty result produces
 * an empty list. The query is released in finally right after the first call, whether mapping
 * succeeds or throws, so each instance serves a single run.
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

class SocialPlayerListReleasingQuery implements Callable<List<SocialPlayerEntry>> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerListReleasingQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public List<SocialPlayerEntry> call() {
        // Reads on the shared database's connection. false skips copying the cursor, and null
        // gives no way to cancel the read.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Each column is located by name once before the loop. A missing column throws before
            // any row is read.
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
            // Presizing to getCount means a result of 4 rows fits without the list growing.
            ArrayList entries = new ArrayList(cursor.getCount());
            // moveToNext advances from before the first row, visiting each row once, so zero rows
            // leave the list empty.
            while (cursor.moveToNext()) {
                String profileGuid = cursor.getString(profileGuidIndex);
                String ucid = cursor.getString(ucidIndex);
                // The nullable columns are checked with isNull. Reading them directly would give
                // null text but 0 for the numeric ones.
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                int relationshipValue = cursor.getInt(relationshipIndex);
                // getClass throws NullPointerException when the converter instance is missing. The
                // converters themselves are static, so the instance is otherwise unused.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(relationshipValue);
                // An unknown relationship integer on any row fails the whole call with
                // IllegalStateException. The notification state is not checked this way.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int notificationStateValue = cursor.getInt(notificationStateIndex);
                this.database.__stateTracker.getClass();
                SocialNotificationState notificationState = StateTracker.toNotificationState(notificationStateValue);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                // Keeps a NULL presence_app_id as null instead of the 0 that getInt would return.
                Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                String socialEvidences = cursor.getString(socialEvidencesIndex);
                this.database.__stateTracker.getClass();
                entries.add(new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionStatus, notificationState, presenceStatus, presenceLatestTimestamp, presenceAppTitle, presenceAppId, StateTracker.toSocialEvidences(socialEvidences)));
            }
            return entries;
        } finally {
            cursor.close();
            // Releasing here, after the cursor closes, hands the query back to Room even when
            // mapping throws, so the instance should not be called a second time.
            this.query.release();
        }
    }
}
