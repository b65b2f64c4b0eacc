/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the object initializes,
 * and exposes it, or null when no such method exists.
 */
package util.reflect

import java.lang.reflect.Method

internal object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        addSuppressedMethod = throwableMethods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
        }
        throwableMethods.firstOrNull { it.name == "getSuppressed" }
    }
}
