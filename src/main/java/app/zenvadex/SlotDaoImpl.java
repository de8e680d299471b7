/*
 * Builds the shared insert adapter and the four delete statements once against one database. It
 * exposes them, together with the database, as public fields that the task and query callables
 * read directly. Each helper receives this DAO and the same database, so every statement and
 * transaction it runs targets that one instance.
 */
package app.zenvadex;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase;

public final class SlotDaoImpl implements SlotDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final SharedSQLiteStatement deleteExceptStateStatement;
    public final SharedSQLiteStatement deleteSlotByRequestStatement;
    public final SharedSQLiteStatement deleteSlotInStateStatement;
    public final SharedSQLiteStatement deleteSlotStatement;

    public SlotDaoImpl(ZenvaDexDatabase database) {
        this.database = database;
        // Every helper is created once here and reused for the DAO's lifetime. The delete
        // statements hand out one cached compiled statement through acquire and release.
        this.insertAdapter = new SlotInsertAdapter(this, database);
        this.deleteSlotStatement = new DeleteSlotStatement(this, database);
        this.deleteSlotInStateStatement = new DeleteSlotInStateStatement(this, database);
        this.deleteSlotByRequestStatement = new DeleteSlotByRequestStatement(this, database);
        this.deleteExceptStateStatement = new DeleteExceptStateStatement(this, database);
    }
}
