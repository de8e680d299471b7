/*
 * A Room adapter that deletes one stats_table row matching a Stat's unique key, by binding that
 * key into a fixed DELETE statement.
 */
package stats.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.progression.stats.db.Stat;

class StatDeletionAdapter extends EntityDeletionOrUpdateAdapter<Stat> {

    final ConnectionState dao;

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Stat stat) {
        // Room placeholders are 1-based. Only the unique key is bound, so other fields of the Stat
        // have no effect on which row is deleted.
        statement.bindString(1, stat.uniqueKey);
    }

    public StatDeletionAdapter(ConnectionState dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    public String createQuery() {
        // Rows are matched only on unique_key. When no row matches, nothing is deleted.
        return "DELETE FROM `stats_table` WHERE `unique_key` = ?";
    }
}
