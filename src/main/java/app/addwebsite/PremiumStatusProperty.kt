/*
 * Exposes MainActivityPageState::premiumStatus as a named KProperty1 object by interface
 * delegation.
 */
package app.addwebsite

import app.account.sync.MainActivityPageState
import kotlin.reflect.KProperty1

object PremiumStatusProperty : KProperty1<MainActivityPageState, Boolean> by MainActivityPageState::premiumStatus
