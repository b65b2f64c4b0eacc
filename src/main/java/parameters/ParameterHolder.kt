/*
 * Hands out stored values by type, using a moving cursor first and a scan from the start as the
 * fallback.
 */
package parameters

import kotlin.reflect.KClass

class ParameterHolder(
) {

    var index: Int = 0
        set(value)  {
            field = value
        }

    val values: MutableList<Any?> = mutableListOf()

    private val useFirst: Boolean? = null

    fun findFirst(clazz: KClass<*>): Any? {
        return values.firstOrNull { clazz.isInstance(it) } ?: null
    }

    /**
     * Example: with values [1, "a"], takeNext(Int::class) returns 1 and moves index to 1. A second
     * call sees "a", returns null and leaves index where it is. The cursor never moves past
     * lastIndex, and the list must be non-empty.
     */
    fun takeNext(clazz: KClass<*>): Any? {
        val arrayValues = values
        val value = arrayValues[index].takeIf { clazz.isInstance(it) }
            ?: return null
        if (index < arrayValues.lastIndex) {
            index++
        }
        return value
    }

    internal fun resolve(clazz: KClass<*>): Any? {
        if (values.isEmpty()) {
            return null
        }
        return when (useFirst) {
            // useFirst is null, so this branch runs: in the example above, findFirst then returns
            // 1.
            null -> takeNext(clazz) ?: findFirst(clazz)
            true -> takeNext(clazz)
            else -> findFirst(clazz)
        }
    }

    override fun toString(): String = "DefinitionParameters" + values.toList()
}
