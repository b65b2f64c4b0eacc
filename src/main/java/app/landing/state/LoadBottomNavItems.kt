/*
 * Builds the landing page's bottom navigation entries, each with an icon, its NavItem and a label
 * read from the repository context's strings. The builder is also wrapped in a suspend function
 * object so it can be invoked as a block.
 */
package app.landing.state

import org.syretec.normelor.data.sharePrefs.AppSharedPrefs
import org.syretec.normelor.features.landingPage.LandingPageViewModel
import org.syretec.normelor.features.landingPage.data.BottomNavItemDataModel
import org.syretec.normelor.R
import app.navigation.NavItem
import kotlin.coroutines.Continuation

suspend fun loadBottomNavItems(viewModel: LandingPageViewModel): List<BottomNavItemDataModel> {
    val repository = viewModel.landingPageRepository
    // The order is fixed as HOME, BLOCKING, STATS, PREMIUM, SETTING. Only the premium entry gets a
    // fourth argument, !AppSharedPrefs.PREMIUM_SUB_STATUS, which is read on each call, so it is
    // true while that status is false.
    return listOf(
        BottomNavItemDataModel(
            R.drawable.ic_nav_home,
            NavItem.HOME,
            repository.context.getString(R.string.landing_nav_item_home)
        ),
        BottomNavItemDataModel(
            R.drawable.ic_nav_blocking,
            NavItem.BLOCKING,
            repository.context.getString(R.string.lists)
        ),
        BottomNavItemDataModel(
            R.drawable.ic_nav_stats,
            NavItem.STATS,
            repository.context.getString(R.string.stats)
        ),
        BottomNavItemDataModel(
            R.drawable.ic_nav_premium,
            NavItem.PREMIUM,
            repository.context.getString(R.string.premium),
            !AppSharedPrefs.PREMIUM_SUB_STATUS
        ),
        BottomNavItemDataModel(
            R.drawable.ic_nav_settings,
            NavItem.SETTING,
            repository.context.getString(R.string.landing_nav_item_settings)
        ),
    )
}

/**
 * loadBottomNavItems as a suspend block object, for the Java preference listener.
 */
class LoadBottomNavItems(
    private val viewModel: LandingPageViewModel,
    continuation: Continuation<*>?,
) : suspend () -> List<BottomNavItemDataModel> {
    /**
     * Each call builds and returns a new list.
     */
    override suspend fun invoke(): List<BottomNavItemDataModel> = loadBottomNavItems(viewModel)
}
