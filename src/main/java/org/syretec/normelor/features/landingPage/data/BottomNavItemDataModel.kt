/*
 * One bottom navigation entry: its icon, target item, label and visibility. Built with no
 * arguments, it is a visible, unnamed home entry; @Keep stops code shrinking from removing or
 * renaming it.
 */
package org.syretec.normelor.features.landingPage.data

import androidx.annotation.Keep
import app.navigation.NavItem
import org.syretec.normelor.R

@Keep
data class BottomNavItemDataModel(
    val navIcon: Int = R.drawable.landing_nav_item_home,
    val navIdentifier: NavItem = NavItem.HOME,
    val navName: String = "",
    val isVisible: Boolean = true,
)
