package app.config

import lazylayout.addSection
import httpclient.HandlerWrapper
import httpclient.HttpTimeoutConfig
import httpclient.PluginConfig
import httpclient.PluginHandler
import httpclient.ProviderBlock
import httpclient.RequestBuilder
import httpclient.ResponseHandler
import lazylist.LazyListScope
import requestphases.Phase
import clientphases.ClientKeys
import httpheaders.ContentTypes
import app.state.reducers.ModuleDefinitions
import app.state.reducers.ReducerDispatcher
import app.account.sync.MainActivityPageState
import accountpage.AccountPageState
import composables.LazyItems
import binding.BindingDefinition
import binding.BindingKind
import definition.DefinitionRegistration
import definition.DefinitionWrapper
import qualifier.QualifierDefaults
import scope.ScopeRegistry
import service.ServiceModule
import activity.ActivityHolder
import activity.ActivityInfo
import mapping.ActivityInfoMapper
import v4.EmptyState
import ixbenex.IxbeNexPurchaseState
import provider.SupplierHolder
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import logging.Logger
import android.content.Context
import android.net.ConnectivityManager
import android.view.accessibility.AccessibilityNodeInfo

// Runs one of several single-argument actions, selected by `kind`.
class ActionDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type its kind expects, so a mismatched argument throws
     * ClassCastException; an unknown kind returns whether p1 is null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val config = p1 as HttpTimeoutConfig
            // All three timeouts are 30000 ms, so each of connect, request and socket limits is 30
            // seconds.
            config.connectTimeoutMillis = 30000L
            config.requestTimeoutMillis = 30000L
            config.socketTimeoutMillis = 30000L
            Unit
        }
        1 -> {
            (p1 as PluginConfig).interceptors.add(HandlerWrapper(ResponseHandler(3, null)))
            Unit
        }
        2 -> {
            val builder = p1 as RequestBuilder
            val value = ContentTypes.json.toString()
            val headers = builder.headers
            // The value is checked before the existing values are touched.
            headers.validateValue(value)
            val values = headers.valuesFor("Content-Type")
            // Clearing before adding leaves exactly one Content-Type value, replacing any set
            // earlier.
            values.clear()
            values.add(value)
            Unit
        }
        3 -> {
            val module = p1 as ScopeRegistry
            val root = QualifierDefaults.root
            module.declare(
                DefinitionWrapper(
                    BindingDefinition(root, ReducerDispatcher::class, ModuleDefinitions(8), BindingKind.Factory)
                )
            )
            val serviceRegistration = DefinitionRegistration(
                BindingDefinition(root, ServiceModule::class, ModuleDefinitions(9), BindingKind.Singleton)
            )
            module.declare(serviceRegistration)
            // Only the two singletons can be eager, and only when the module is flagged; the
            // factory binding is never added to eagerInstances.
            val createdAtStart = module.createdAtStart
            if (createdAtStart) {
                module.eagerInstances.add(serviceRegistration)
            }
            val apiRegistration = DefinitionRegistration(
                BindingDefinition(root, NormeLorApi::class, ModuleDefinitions(10), BindingKind.Singleton)
            )
            module.declare(apiRegistration)
            if (createdAtStart) {
                module.eagerInstances.add(apiRegistration)
            }
            Unit
        }
        4 -> {
            val scope = p1 as LazyListScope
            // Sections are added in this order, which fixes the order they appear in the list.
            scope.addSection(LazyItems.section1)
            scope.addSection(LazyItems.section2)
            scope.addSection(LazyItems.section3)
            scope.addSection(LazyItems.section4)
            scope.addSection(LazyItems.section5)
            scope.addSection(LazyItems.section6)
            Unit
        }
        // A node with null text yields an empty string, so callers never get null.
        5 -> (p1 as AccessibilityNodeInfo).text ?: ""
        6 -> (p1 as AccessibilityNodeInfo).text ?: ""
        7 -> (p1 as AccountPageState).copy(deleteAccountStatus = EmptyState.none)
        8 -> ActivityInfoMapper.map(p1 as ActivityInfo)
        9 -> (p1 as MainActivityPageState).copy(premiumStatus = AppSharedPrefs.PREMIUM_SUB_STATUS)
        10 -> (p1 as MainActivityPageState).copy(
            isDeviceInternetOn = run {
                try {
                    val connectivityManager =
                        ActivityHolder.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo means there is no active network and counts as
                    // offline.
                    val networkInfo = connectivityManager.activeNetworkInfo
                    networkInfo != null && networkInfo.isConnected
                } catch (e: Exception) {
                    // Any failure while querying connectivity is logged and reported as offline
                    // rather than thrown.
                    Logger.logError()
                    false
                }
            }
        )
        11 -> (p1 as MainActivityPageState).copy(isShowIxbeNex = false)
        12 -> (p1 as MainActivityPageState).copy(isAccessibilitySkip = true)
        13 -> {
            val client = p1 as ServiceModule
            client.requestPipeline.intercept(Phase.setupRequest, PluginHandler(3, null, 0))
            val sendPipeline = client.sendPipeline
            val sendPhase = ClientKeys.send
            sendPipeline.intercept(sendPhase, ProviderBlock(client, null))
            sendPipeline.intercept(sendPhase, PluginHandler(3, null, 1))
            Unit
        }
        // Kinds 14 and 15 do nothing and return Unit.
        14 -> Unit
        15 -> Unit
        16 -> (p1 as IxbeNexPurchaseState).copy(isOfferRunning = true)
        17 -> (p1 as IxbeNexPurchaseState).copy(isOfferRunning = false)
        18 -> SupplierHolder.supplier.invoke()
        else -> p1 == null
    }
}
