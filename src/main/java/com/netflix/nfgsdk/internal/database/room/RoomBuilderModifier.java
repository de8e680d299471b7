/*
 * Hook that takes a Room database builder and returns a possibly reconfigured builder.
 */
package com.netflix.nfgsdk.internal.database.room;

import androidx.room.RoomDatabase;

public interface RoomBuilderModifier {
    <T extends RoomDatabase> RoomDatabase.Builder<T> configure(RoomDatabase.Builder<T> builder);
}
