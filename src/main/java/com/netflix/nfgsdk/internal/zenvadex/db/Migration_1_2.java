/*
 * Upgrades the Room schema from version 1 to 2 by adding the nullable remote_timestamp text column
 * to slot_table, leaving existing rows intact.
 */
package com.netflix.nfgsdk.internal.zenvadex.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration_1_2 extends Migration {
  public Migration_1_2() {
    super(1, 2);
  }

  @Override
  public final void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `slot_table` ADD COLUMN `remote_timestamp` TEXT DEFAULT NULL");
  }
}
