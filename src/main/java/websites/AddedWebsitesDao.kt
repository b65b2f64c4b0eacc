/*
 * Room generates these queries. getAllWebsites returns a Flow that emits the rows, newest first,
 * again whenever the table changes; the suspend methods each run once.
 */
package websites

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.syretec.normelor.data.database.addedWebsite.AddWebsiteModel

/**
 * The user's own websites in added_websites_table.
 */
@Dao
interface AddedWebsitesDao {
    /**
     * REPLACE makes a row with a conflicting key overwrite the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: AddWebsiteModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(models: List<AddWebsiteModel>)

    @Query("SELECT COUNT(*) FROM added_websites_table")
    suspend fun countWebsites(): Int

    @Query("SELECT * FROM added_websites_table")
    suspend fun getAll(): List<AddWebsiteModel>

    @Query("SELECT * FROM added_websites_table ORDER BY timeStamp DESC")
    fun getAllWebsites(): Flow<List<AddWebsiteModel>>

    /**
     * Removes every row whose website exactly equals the argument; when nothing matches, nothing
     * is deleted.
     */
    @Query("DELETE FROM added_websites_table WHERE website = :website")
    suspend fun deleteSingleWebsite(website: String)
}
