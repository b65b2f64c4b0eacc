/*
 * Returns design sizes unchanged and leaves the unit conversion to the caller.
 */
package app.res

/**
 * Design sizes as plain numbers; callers add the dp or sp unit.
 */
object DensityHelper {
    fun dpValue(value: Int): Int = value

    fun spValue(value: Int): Int = value
}
