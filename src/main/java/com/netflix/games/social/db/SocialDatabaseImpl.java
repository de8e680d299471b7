/*
 * Room implementation of the social player DAO (storage.FriendsScreenBody) in the form Room's
 * compiler generates: one insert adapter writes whole rows with INSERT OR REPLACE, and each read
 * binds its pooled query and maps rows through the query callables beside this class
 * (SocialPlayerListReleasingQuery, SocialPlayerFirstQuery).
 */
package com.netflix.games.social.db;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.social.PresenceStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import storage.FriendsScreenBody;
import storage.StateTracker;

/**
 * Writes go through the single insertion adapter inside a transaction run by Room's coroutine
 * executor. Each read acquires a pooled RoomSQLiteQuery, binds the profile id (and, for getEntry,
 * the player ucid) and hands it to a callable that turns rows into entries. Relationship and
 * notification state are stored as integers and social evidences as text through StateTracker's
 * static converters. Presence is stored as its enum name, which the callables read back through
 * toPresenceStatus.
 */
public final class SocialDatabaseImpl implements FriendsScreenBody {
    final RoomDatabase __db;

    final StateTracker __stateTracker = new StateTracker();

    final EntityInsertionAdapter<SocialPlayerEntry> __insertionAdapterOfSocialPlayerEntry;

    public SocialDatabaseImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSocialPlayerEntry = new EntityInsertionAdapter<SocialPlayerEntry>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The eleven placeholders follow the column order that bind fills. A row that
                // clashes with an existing key replaces it rather than failing, so inserting a
                // known player again overwrites its row.
                return "INSERT OR REPLACE INTO `social_player_table` (`profile_guid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull SocialPlayerEntry entity) {
                // The two id columns are bound with no null check, so both ids must be non-null.
                // The nullable columns below bind SQL NULL instead.
                statement.bindString(1, entity.getProfileGuid());
                statement.bindString(2, entity.getUcid());
                if (entity.getHandle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHandle());
                }
                if (entity.getAvatarUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatarUrl());
                }
                // The mapping from enum to stored integer lives in StateTracker, not here.
                statement.bindLong(5, StateTracker.fromConnectionStatus(entity.getRelationship()));
                statement.bindLong(6, StateTracker.fromNotificationState(entity.getNotificationState()));
                // Presence is stored by enum name, so renaming a PresenceStatus constant leaves
                // old rows whose name valueOf can no longer read.
                statement.bindString(7, __PresenceStatus_enumToString(entity.getPresence()));
                if (entity.getPresenceLatestTimestamp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getPresenceLatestTimestamp());
                }
                if (entity.getPresenceAppTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPresenceAppTitle());
                }
                if (entity.getPresenceAppId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getPresenceAppId());
                }
                statement.bindString(11, StateTracker.fromSocialEvidences(entity.getSocialEvidences()));
            }
        };
    }

    @Override
    public Object insertEntry(final SocialPlayerEntry entry, final Continuation<? super Unit> $completion) {
        // Passing true runs the callable as a transaction on Room's executor, so the suspending
        // caller's thread does not do the write.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                // If insert throws, endTransaction runs without setTransactionSuccessful and the
                // insert is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSocialPlayerEntry.insert(entry);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllEntries(final String profileUcid, final Continuation<? super List<SocialPlayerEntry>> $completion) {
        // The argument count given to acquire must match the placeholders: one here, two in
        // getEntry.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ?", 1);
        _statement.bindString(1, profileUcid);
        // Reads run outside a transaction, and the cancellation signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new SocialPlayerListReleasingQuery(this, _statement), $completion);
    }

    @Override
    public Object getEntry(final String profileUcid, final String ucid, final Continuation<? super SocialPlayerEntry> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profile_guid = ? AND ucid = ?", 2);
        _statement.bindString(1, profileUcid);
        _statement.bindString(2, ucid);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new SocialPlayerFirstQuery(this, _statement), $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No Room type converters are listed because every non-primitive column is converted
        // inline in bind.
        return Collections.emptyList();
    }

    private String __PresenceStatus_enumToString(@NonNull final PresenceStatus _value) {
        return _value.name();
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a PresenceStatus constant.
     */
    private PresenceStatus __PresenceStatus_stringToEnum(@NonNull final String _value) {
        return PresenceStatus.valueOf(_value);
    }

    // Reached by the query callables beside this class.
    static PresenceStatus toPresenceStatus(SocialDatabaseImpl dao, String value) {
        // A static bridge lets the callables in this package reach the private converter through
        // the instance they were given.
        return dao.__PresenceStatus_stringToEnum(value);
    }
}
