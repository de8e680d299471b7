/*
 * Runs a bound Room query once and maps its first row, if there is one, to a SocialPlayerEntry, or
 * returns null when no row matches. Integer columns become relationship and notification enums
 * through StateTracker's static converters. The presence text becomes a status through
 * SocialDatabaseImpl, and the evidence text is converted by StateTracker. The query is released in
 * finally, so the callable gives back its RoomSQLiteQuery after its first call and should not be
 * run again.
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

class SocialPlayerFirstQuery implements Callable<SocialPlayerEntry> {
    final RoomSQLiteQuery query;
    final SocialDatabaseImpl database;

    public SocialPlayerFirstQuery(SocialDatabaseImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.query = roomSQLiteQuery;
    }

    @Override
    @Nullable
    public SocialPlayerEntry call() {
        SocialPlayerEntry socialPlayerEntry;
        // Reads through the shared database's connection. false skips copying the cursor, and null
        // leaves the read with no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // All eleven column positions are resolved by name before the cursor moves. A renamed
            // or missing column makes getColumnIndexOrThrow fail instead of silently reading
            // another field.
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
            // moveToFirst returns false on an empty result, which yields null. When several rows
            // match, only the first one counts.
            if (cursor.moveToFirst()) {
                String profileGuid = cursor.getString(profileGuidIndex);
                String ucid = cursor.getString(ucidIndex);
                // Nullable text columns are tested with isNull before reading. profile_guid, ucid,
                // presence and social_evidences are read without a test.
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                int relationshipValue = cursor.getInt(relationshipIndex);
                // getClass throws NullPointerException if the database holds no converter
                // instance. Nothing else is done with the instance, since toConnectionStatus is
                // static.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(relationshipValue);
                // A relationship value with no matching enum is treated as corrupt data and aborts
                // the read with IllegalStateException.
                if (connectionStatus == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                int notificationStateValue = cursor.getInt(notificationStateIndex);
                this.database.__stateTracker.getClass();
                // Unlike the relationship, a notification state that maps to null is passed into
                // the entry unchecked.
                SocialNotificationState notificationState = StateTracker.toNotificationState(notificationStateValue);
                PresenceStatus presenceStatus = SocialDatabaseImpl.toPresenceStatus(this.database, cursor.getString(presenceIndex));
                Long presenceLatestTimestamp = cursor.isNull(presenceLatestTimestampIndex) ? null : Long.valueOf(cursor.getLong(presenceLatestTimestampIndex));
                String presenceAppTitle = cursor.isNull(presenceAppTitleIndex) ? null : cursor.getString(presenceAppTitleIndex);
                // For a row whose presence_app_id is NULL, getInt would return 0. The isNull test
                // keeps it as a null Integer so it is not confused with an app id of 0.
                Integer presenceAppId = cursor.isNull(presenceAppIdIndex) ? null : Integer.valueOf(cursor.getInt(presenceAppIdIndex));
                String socialEvidences = cursor.getString(socialEvidencesIndex);
                this.database.__stateTracker.getClass();
                // The evidence string is converted only here, while the entry is being built.
                socialPlayerEntry = new SocialPlayerEntry(profileGuid, ucid, handle, avatarUrl, connectionStatus, notificationState, presenceStatus, presenceLatestTimestamp, presenceAppTitle, presenceAppId, StateTracker.toSocialEvidences(socialEvidences));
            } else {
                socialPlayerEntry = null;
            }
            return socialPlayerEntry;
        } finally {
            cursor.close();
            // The query is released even when mapping throws, and it goes back to Room after this
            // first call.
            this.query.release();
        }
    }

    public static char[] decodeTable;

    public static String decodeString(String str){
        int state = 3;
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for(int x = 0; x < 32767; ++x){
                state = (state + (state ^ x)+86)%63;
                decodeTable[x]=(char)state;
            }
        }
        char[] output = new char[str.length()];
        char[] tmp = str.toCharArray();
        for(int y = 0; y < str.length(); ++y){
            output[y] += tmp[y]^decodeTable[y];
        }
        return new String(output);
    }
}
