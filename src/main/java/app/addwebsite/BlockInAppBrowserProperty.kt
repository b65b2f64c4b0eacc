/*
 * Exposes HomePageState::blockInAppBrowser as a named KProperty1 object by interface delegation.
 */
package app.addwebsite

import app.homepage.HomePageState
import kotlin.reflect.KProperty1

object BlockInAppBrowserProperty : KProperty1<HomePageState, Boolean> by HomePageState::blockInAppBrowser
