/*
 * Wraps an enum's value array as a read-only, serializable list whose lookups rely on each
 * constant's ordinal matching its array position.
 */
package collections

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if(index >= 0 && index < entries.size) {
            return entries[index]
        } else {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
    }

    /**
     * Looks up the slot at the element's ordinal and compares by identity, so membership takes
     * constant time without scanning the array.
     */
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal

        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal

        return if(entries.getOrNull(ordinal) === element) {
            ordinal
        } else {
            -1
        }
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }

}
