/*
 * Returns a callback that handles only tag 0x0001. It rejects a repeated or too-short record, and
 * replaces any size, compressed-size or offset ref that holds the 0xffffffff sentinel with a value
 * read from source.
 */
package app.zip

import Z8.E_2
import java.io.IOException
import kotlin.jvm.internal.Ref

/** Extra field callback for ZIP64 records that update zip entry sizes.  */
internal fun Zip64ExtraField(
    zip64Seen: Ref.BooleanRef,
    minLength: Long,
    size: Ref.LongRef,
    source: E_2,
    compressedSize: Ref.LongRef,
    offset: Ref.LongRef,
): (Int, Long) -> Unit = { tag: Int, dataSize: Long ->
    if (tag == 0x0001) {
        // The flag lives in a caller-owned ref, so it persists across calls, and a second 0x0001
        // record fails.
        if (zip64Seen.element) {
            throw IOException("bad zip: zip64 extra repeated")
        }
        zip64Seen.element = true
        if (dataSize < minLength) {
            throw IOException("bad zip: zip64 extra too short")
        }
        // ZIP64 format known so we can populate the field values.
        size.element = when (size.element) {
            // Reads happen only for sentinel fields, in the order size, compressed size, offset.
            0xffffffffL -> {
                source.s()
            }
            else -> size.element
        }
        compressedSize.element = when (compressedSize.element) {
            0xffffffffL -> {
                source.s()
            }
            else -> 0L
        }
        offset.element = when (offset.element) {
            0xffffffffL -> {
                source.s()
            }
            else -> 0L
        }
    }
}
