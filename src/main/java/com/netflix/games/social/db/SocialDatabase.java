/*
 * Declares the Room database: one table of SocialPlayerEntry rows at schema version 1, with
 * StateTracker as its type converter and socialPlayerDao as its access object.
 */
package com.netflix.games.social.db;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import storage.FriendsScreenBody;
import storage.StateTracker;

@TypeConverters(StateTracker.class)
@Database(entities = {SocialPlayerEntry.class}, version = 1, exportSchema = true)
@StabilityInferred(parameters = 1)
public abstract class SocialDatabase extends RoomDatabase {
   public abstract FriendsScreenBody socialPlayerDao();
}
