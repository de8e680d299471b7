/*
 * A reusable Room statement that updates a stats row's retry count and first sync timestamp,
 * selected by its unique key.
 */
package stats.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StatUpdateStatement extends SharedSQLiteStatement {

    final ConnectionState dao;

    public StatUpdateStatement(ConnectionState dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    public String createQuery() {
        // Callers bind retries at position 1, first_sync_timestamp at 2 and unique_key at 3. No
        // bind method is defined here.
        return "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
    }
}
