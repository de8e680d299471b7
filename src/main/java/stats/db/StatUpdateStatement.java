package stats.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StatUpdateStatement extends SharedSQLiteStatement {

    final ConnectionState this$0;

    public StatUpdateStatement(ConnectionState database, RoomDatabase database2) {
        super(database2);
        this.this$0 = database;
    }

    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?";
    }
}
