/*
 * Room DAO contract for block_websites_count_table: insert adds one row per model, and
 * countByCategoryAndDay counts the rows whose category and timeStampStartDay both equal the
 * arguments, giving 0 when none match.
 */
package app.blocker;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel;

/**
 * The opened and blocked websites in block_websites_count_table.
 */
@Dao
public interface BlockWebsiteComponent extends org.koin.core.component.KoinComponent {
    @Insert
    void insert(BlockWebsiteCountModel model);

    @Query("SELECT COUNT(*) FROM block_websites_count_table WHERE category = :category AND timeStampStartDay = :timeStampStartDay")
    int countByCategoryAndDay(String category, long timeStampStartDay);
}
