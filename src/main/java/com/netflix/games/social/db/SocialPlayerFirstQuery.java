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
 * Reads at most the first row and returns null when the query yields none. Single-use, because the
 * query is released in finally.
 */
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
        Cursor query = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Column lookup happens before the row check, so a missing column throws even on an
            // empty result.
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
            // Rows after the first are ignored.
            if (query.moveToFirst()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                int i = query.getInt(columnIndexOrThrow5);
                // getClass() only null-checks the converter instance.
                this.database.__stateTracker.getClass();
                SocialRelationship connectionStatus = StateTracker.toConnectionStatus(i);
                // An unmapped relationship value throws instead of returning null, so null means
                // only that no row was found.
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
                // No matching row is reported as null, not an exception.
                socialPlayerEntry = null;
            }
            return socialPlayerEntry;
        } finally {
            query.close();
            // Close comes before release, and both run even if mapping throws.
            this.query.release();
        }
    }

    /**
     * Filled lazily on the first decodeString call and reused afterwards.
     */
    public static char[] decodeTable;

    /**
     * Each output character is the input character XOR the table entry at the same index. Input
     * longer than 32767 characters indexes past the table, and null input throws.
     */
    public static String decodeString(String str){
        int state = 3;
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for(int x = 0; x < 32767; ++x){
                // state stays in 0..62 because every term is non-negative before the mod 63.
                state = (state + (state ^ x)+86)%63;
                decodeTable[x]=(char)state;
            }
        }
        char[] output = new char[str.length()];
        char[] tmp = str.toCharArray();
        for(int y = 0; y < str.length(); ++y){
            // output starts as zeros, so += just stores the XOR. Running the result through
            // decodeString again gives back str.
            output[y] += tmp[y]^decodeTable[y];
        }
        return new String(output);
    }
}
