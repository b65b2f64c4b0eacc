/*
 * Maps an integer kind to one single-argument action: configuring Ktor client plugins (timeouts,
 * response validation, a default JSON Content-Type header), registering Koin definitions into a
 * module, or returning a modified copy of a page state. The caller must pass an argument of the
 * type the chosen kind casts to, or the cast throws ClassCastException. Kinds without a branch,
 * such as 4, 8 or 13, return whether the argument is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.config

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.http.ContentType
import app.state.reducers.ReducerDispatcher
import app.account.sync.MainActivityPageState
import accountpage.AccountPageState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import apputils.ActivityHolder
import com.airbnb.mvrx.Uninitialized
import ixbenex.IxbeNexPurchaseState
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import logging.Logger
import android.content.Context
import android.net.ConnectivityManager
import android.view.accessibility.AccessibilityNodeInfo

// Runs one of several single-argument actions, selected by `kind`.
class ActionDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val config = p1 as HttpTimeoutConfig
            // All three timeouts are 30000 ms, that is 30 seconds.
            config.connectTimeoutMillis = 30000L
            config.requestTimeoutMillis = 30000L
            config.socketTimeoutMillis = 30000L
            Unit
        }
        1 -> {
            (p1 as HttpCallValidatorConfig).handleResponseExceptionWithRequest { _, _ -> }
            Unit
        }
        2 -> {
            val builder = p1 as DefaultRequest.DefaultRequestBuilder
            val value = ContentType.Application.Json.toString()
            // The value is checked before the existing values are touched, and setting leaves
            // exactly one Content-Type value, replacing any set earlier.
            builder.headers.set("Content-Type", value)
            Unit
        }
        3 -> {
            val module = p1 as Module
            // Every definition is bound to the root scope, so it can be resolved from any scope.
            val root = ScopeRegistry.rootScopeQualifier
            // A factory definition builds a new CoroutineScope on every resolution and is never
            // added to the eager list.
            module.indexPrimaryType(
                FactoryInstanceFactory(
                    BeanDefinition(root, CoroutineScope::class, null, ReducerDispatcher(8), Kind.Factory)
                )
            )
            val serviceRegistration = SingleInstanceFactory(
                BeanDefinition(root, HttpClient::class, null, ReducerDispatcher(9), Kind.Singleton)
            )
            module.indexPrimaryType(serviceRegistration)
            // The module's createdAtStart flag is read once and applied to both singletons, so
            // Koin builds the HttpClient and NormeLorApi at startup rather than on first use.
            val createdAtStart = module._createdAtStart
            if (createdAtStart) {
                module.eagerInstances.add(serviceRegistration)
            }
            val apiRegistration = SingleInstanceFactory(
                BeanDefinition(root, NormeLorApi::class, null, ReducerDispatcher(10), Kind.Singleton)
            )
            module.indexPrimaryType(apiRegistration)
            if (createdAtStart) {
                module.eagerInstances.add(apiRegistration)
            }
            Unit
        }
        // A node without text yields an empty string, so the result is never null.
        5 -> (p1 as AccessibilityNodeInfo).text ?: ""
        6 -> (p1 as AccessibilityNodeInfo).text ?: ""
        7 -> (p1 as AccountPageState).copy(deleteAccountStatus = Uninitialized)
        // The status is copied from the shared-preferences value at the time of the call.
        9 -> (p1 as MainActivityPageState).copy(premiumStatus = AppSharedPrefs.PREMIUM_SUB_STATUS)
        10 -> (p1 as MainActivityPageState).copy(
            isDeviceInternetOn = run {
                try {
                    val connectivityManager =
                        ActivityHolder.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo is null when there is no default network, which counts as
                    // offline.
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    Logger.logError()
                    false
                }
            }
        )
        11 -> (p1 as MainActivityPageState).copy(isShowIxbeNex = false)
        12 -> (p1 as MainActivityPageState).copy(isAccessibilitySkip = true)
        // Kinds 14 and 15 do nothing and return Unit.
        14 -> Unit
        15 -> Unit
        16 -> (p1 as IxbeNexPurchaseState).copy(isOfferRunning = true)
        17 -> (p1 as IxbeNexPurchaseState).copy(isOfferRunning = false)
        else -> p1 == null
    }
}
