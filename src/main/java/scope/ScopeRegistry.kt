/*
 * Collects a scope's keys, definitions, modules and callbacks, all kept in insertion order. Each
 * instance gets a random UUID at construction, and equality and hashing use only that id, so two
 * registries with identical contents are still unequal.
 */
package scope

import ma.b_2
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class ScopeRegistry(val isRoot: Boolean) {
    val registeredKeys: LinkedHashSet<Any> = LinkedHashSet()
    val definitions: LinkedHashMap<String, b_2> = LinkedHashMap()
    val loadedModules: LinkedHashSet<Any> = LinkedHashSet()
    val callbacks: ArrayList<Any> = ArrayList()

    @OptIn(ExperimentalUuidApi::class)
    val scopeId = Uuid.random().toString()

    /**
     * A definition whose built key already exists replaces the old entry, which keeps its original
     * position; the key is ta.a_2.a of a.b, then "::", then a.a.
     */
    fun addDefinition(definition: b_2) {
        val keyId = definition.a
        val key = ta.a_2.a(keyId.b) + "::" + keyId.a
        definitions[key] = definition
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeRegistry) return false
        return this.scopeId == other.scopeId
    }

    override fun hashCode(): Int = scopeId.hashCode()
}
