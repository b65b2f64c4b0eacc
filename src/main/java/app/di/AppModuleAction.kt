/*
 * Registers the held context in a ScopeRegistry as a root-scoped singleton. It is typed as
 * Application when it is one and is also mapped under Context; otherwise it is typed only as
 * Context. Any other mode does nothing here and returns Unit.
 */
package app.di

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.net.VpnService
import androidx.activity.result.ActivityResult
import definition.BeanDefinition
import definition.Kind
import holder.PlayerHolder
import instance.InstanceFactory
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.slf4j.helpers.k_2
import registry.Qualifiers
import scope.ScopeRegistry
import types.TypeFormatter
import util.ActivityHolder

/**
 * Mode 0 registers [context] in a module; mode 1 handles the VPN permission result and
 * any other mode handles the device admin permission result.
 */
class AppModuleAction(private val context: Context, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 expects the argument to be a ScopeRegistry; any other argument fails the
                // cast with ClassCastException.
                val module = arg as ScopeRegistry
                val isApplication = context is Application
                val scopeQualifier = Qualifiers.root
                // Both branches add their factory to eagerFactories only when this flag is set.
                val createdAtStart = module.createdAtStart
                // Register Context/Application in root
                if (isApplication) {
                    // ContextProvider mode 0 casts the context back to Application when the
                    // instance is resolved.
                    val definition = BeanDefinition(scopeQualifier, Application::class, ContextProvider(context, 0), Kind.Singleton)
                    val factory = InstanceFactory(definition)
                    module.register(factory)
                    if (createdAtStart) {
                        module.eagerFactories.add(factory)
                    }
                    // Also expose the Application as Context
                    val contextClass = Context::class
                    // Adding Context as a secondary type and storing the factory under the Context
                    // key lets Context lookups reach the same singleton. The key is the full
                    // Context class name, then "::", then the root qualifier.
                    definition.secondaryTypes = definition.secondaryTypes + contextClass
                    val key = TypeFormatter.fullName(contextClass) + "::" + scopeQualifier
                    module.mappings.put(key, factory)
                } else {
                    // ContextProvider mode 1 returns the context unchanged, so no Application cast
                    // is attempted.
                    val definition = BeanDefinition(scopeQualifier, Context::class, ContextProvider(context, 1), Kind.Singleton)
                    val factory = InstanceFactory(definition)
                    module.register(factory)
                    if (createdAtStart) {
                        module.eagerFactories.add(factory)
                    }
                }
            }
            // Modes 1 and 2 (the VPN consent and device-admin results) are in
            // PermissionResults.kt.
            else -> Unit
        }
        // Every mode returns Unit, so callers get no value back from this action.
        return Unit
    }
}
