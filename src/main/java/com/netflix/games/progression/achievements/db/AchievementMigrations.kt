/*
 * Upgrades achievement_table from schema version 2 to 3 by rescaling the stored state numbers.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AchievementMigrations {
    @JvmStatic
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Old 6 becomes 100 (UNLOCKED_NOTIFIED), and every other old value is multiplied by
            // ten, so 2 becomes 20 (LOCKED).
            db.execSQL(
                """
                    UPDATE achievement_table
                    SET state = CASE state
                        WHEN 6 THEN 100
                        ELSE state * 10
                    END
                    """
            )
        }
    }
}
