/*
 * Writes one blocked-site row per call, stamped with the current time and with the local day that
 * time falls in.
 */
package tasks

import app.blocker.BlockCategory
import app.util.ViewUtils
import java.util.Calendar
import org.syretec.normelor.data.database.blockWebsiteCount.BlockWebsiteCountModel

/**
 * Records a block in block_websites_count_table. matchedType is blockKeywordMatch's:
 * 0 = user added, 1 = gambling, 2 = social media; result.second is the matched entry.
 */
fun BlockRecorder(result: Pair<Boolean, String?>, matchedType: Int) {
    // Any matchedType other than 1 or 2, including 0, is recorded as user added.
    val category = when (matchedType) {
        1 -> BlockCategory.GAMBLING.value
        2 -> BlockCategory.SOCIAL_MEDIA.value
        else -> BlockCategory.USER_ADDED.value
    }
    val now = System.currentTimeMillis()
    ViewUtils.getDatabase().blockWebsitesCountDb().insert(
        BlockWebsiteCountModel(
            timeStamp = now,
            timeStampStartDay = startOfDay(now),
            website = result.second ?: "",
            category = category,
            isBlocked = true
        )
    )
}

/** Local midnight of the day that holds millis, the day key of block_websites_count_table. */
fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
    // Example: 15:42:10.500 local time becomes 00:00:00.000 of the same date in the device's time
    // zone, so every block on that day shares one key.
    timeInMillis = millis
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis
