/*
 * Inserts one row per call, with isBlocked false, the current time, and the local day from
 * startOfDay, in the same shape BlockRecorder uses.
 */
package tasks

import app.blocker.BlockCategory
import app.util.ViewUtils
import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel

/**
 * Records a site that no list blocked as opened (a user visit) in block_websites_count_table.
 */
fun DomainCheck(domain: String) {
    val now = System.currentTimeMillis()
    ViewUtils.getDatabase().blockWebsitesCountDb().insert(
        BlockWebsiteCountModel(
            timeStamp = now,
            timeStampStartDay = startOfDay(now),
            website = domain,
            category = BlockCategory.USER_VISITED.value,
            isBlocked = false
        )
    )
}
