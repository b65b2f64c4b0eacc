/*
 * Exposes HomePageState::gamblingFilter as a named KProperty1 object by interface delegation.
 */
package app.addwebsite

import app.homepage.HomePageState
import kotlin.reflect.KProperty1

object GamblingFilterProperty : KProperty1<HomePageState, Boolean> by HomePageState::gamblingFilter
