/*
 * A Room adapter that writes a Stat into stats_table by binding its seven fields, in column order,
 * to an INSERT OR REPLACE statement.
 */
package stats.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.progression.stats.db.Stat;

class StatInsertionAdapter extends EntityInsertionAdapter<Stat> {

    final ConnectionState dao;

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Stat stat) {
        // The bind positions 1 to 7 must follow the column order in createQuery. Reordering either
        // one alone would store values in the wrong columns.
        statement.bindString(1, stat.uniqueKey);
        statement.bindString(2, stat.profileGuid);
        statement.bindString(3, stat.name);
        statement.bindLong(4, stat.value);
        statement.bindLong(5, stat.timestamp);
        statement.bindLong(6, stat.retries);
        statement.bindLong(7, stat.firstSyncTimestamp);
    }

    public StatInsertionAdapter(ConnectionState dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    public String createQuery() {
        // Under SQLite, OR REPLACE deletes any existing row that conflicts on a unique constraint
        // and then inserts the new one, so a repeated insert overwrites the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)";
    }

}
