/*
 * The Room DAO of the social database's social_player_table: one row per player known to a
 * profile, keyed by the profile and the player.
 */
package storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.netflix.games.social.db.SocialPlayerEntry

@Dao
interface FriendsScreenBody {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntry(entry: SocialPlayerEntry)

    @Query("SELECT * FROM social_player_table WHERE profile_guid = :profileUcid")
    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    @Query("SELECT * FROM social_player_table WHERE profile_guid = :profileUcid AND ucid = :ucid")
    suspend fun getEntry(profileUcid: String, ucid: String): SocialPlayerEntry?
}
