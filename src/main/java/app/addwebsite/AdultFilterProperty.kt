/*
 * Exposes HomePageState::adultFilter as a named KProperty1 object by interface delegation.
 */
package app.addwebsite

import app.homepage.HomePageState
import kotlin.reflect.KProperty1

object AdultFilterProperty : KProperty1<HomePageState, Boolean> by HomePageState::adultFilter
