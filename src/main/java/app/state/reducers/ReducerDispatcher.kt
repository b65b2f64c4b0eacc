/*
 * Bundles many unrelated two-argument operations into one function object, with the branch fixed
 * by the index given at construction. Several branches are fold steps over coroutine context
 * elements, where state is the accumulator and action is the next element. Others build an IO
 * scope, an HTTP client or an API client, or return a Mavericks page state with one Async field
 * replaced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.state.reducers

import accountpage.AccountPageState
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import ixbenex.IxbeNexPurchaseState
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import clientsetup.HttpClientSetup
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import app.landing.state.LandingPageState
import app.account.sync.MainActivityPageState
import app.config.NormeLorApiClient
import org.syretec.normelor.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.koin.core.scope.Scope
import app.premium.model.PlanTimeType
import app.settings.state.SettingsPageState
import java.util.ArrayList

/** Two-argument functions: coroutine context folds, Koin definitions and Mavericks state reducers, selected by [caseIndex]. */
class ReducerDispatcher(private val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts its arguments unchecked, so a wrong type throws ClassCastException; any
     * index outside 0 to 17, negative ones included, takes the purchase branch.
     */
    override fun invoke(state: Any?, action: Any?): Any? {
        return when (caseIndex) {
            0 -> state as Boolean

            1 -> (state as CoroutineContext) + action as Element
            2 -> (state as CoroutineContext) + action as Element
            // The reducers only pass the Async through, so its type argument is left open.
            3 -> SettingsPageState(settingsList = action as Async<Nothing>)
            // Ignores action and adds one, so 0 becomes 1.
            4 -> (state as Int) + 1
            5 -> {
                val item = action as Element
                if (item is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1, so the first thread context element found
                    // after it yields 2, and state 2 yields 3; other elements leave the state
                    // unchanged.
                    val count = if (state is Int) state else 1
                    if (count == 0) item else count + 1
                } else {
                    state
                }
            }

            6 -> {
                // Keeps the first thread context element met in the fold and ignores any later
                // ones.
                val existing = state as ThreadContextElement<*>?
                val item = action as Element
                if (existing != null) {
                    existing
                } else {
                    if (item is ThreadContextElement<*>) item else null
                }
            }

            7 -> {
                val threadState = state as ThreadState
                val item = action as Element
                if (item is ThreadContextElement<*>) {
                    // The value from updating the thread context and the element itself are stored
                    // at the same index before it advances, so the two arrays stay paired.
                    threadState.values[threadState.i] = item.updateThreadContext(threadState.context)
                    threadState.elements[threadState.i++] = item as ThreadContextElement<Any?>
                }
                threadState
            }

            8 -> CoroutineScope(Dispatchers.IO)

            // The app's own setup: Gson JSON bodies, logging, timeouts, JSON Content-Type.
            9 -> HttpClient(Android) {
                HttpClientSetup(27)(this)
            }

            10 -> {
                // Needs an HttpClient registered in the Koin scope, such as the one from case 9.
                val client = (state as Scope).get<HttpClient>()
                NormeLorApiClient(client)
            }

            11 -> {
                val item = action as Element
                // "" plus A gives "A", then "A" plus B gives "A, B".
                if ((state as String).isEmpty()) item.toString() else "$state, $item"
            }

            12 -> {
                val element = action as Element
                // Drops any element with the same key, then rebuilds so the interceptor ends up
                // outermost: for state Job plus Dispatcher and a new element N, the result is Job,
                // then N, then Dispatcher.
                val minusKey = (state as CoroutineContext).minusKey(element.key)
                if (minusKey === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(minusKey, element)
                    } else {
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            // Returns a copy with only this Async field replaced; cases 14 to 17 do the same for
            // their own fields.
            13 -> (state as AccountPageState).copy(pageItemsList = action as Async<Nothing>)
            14 -> (state as AccountPageState).copy(deleteAccountStatus = action as Async<Nothing>)
            15 -> (state as LandingPageState).copy(navItemList = action as Async<Nothing>)
            16 -> (state as MainActivityPageState).copy(statePageData = action as Async<Nothing>)
            17 -> (state as MainActivityPageState).copy(userWebsiteList = action as Async<Nothing>)
            else -> (state as IxbeNexPurchaseState).copy(purchasePlans = action as Async<ArrayList<NewPurchasePremiumPlanDataItem?>>, selectedPlan = Success(
                action()?.find { it?.planTimeType == PlanTimeType.ANNUAL }))
        }
    }

}
