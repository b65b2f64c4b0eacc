/*
 * Builds the Stats tab as a lazy list that puts fixed StatisticsItemRenderer items between three
 * StatsScreenContent sections, each fed the collected statePageData. The page calls
 * loadStatePageData when it enters composition and redraws the sections as the view model's state
 * changes.
 */
package app.ui.statistics

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.account.sync.MainActivityPageState
import app.auth.ui.StatsScreenContent
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.normelor.R
import org.syretec.normelor.features.mainActivityPage.MainActivityPageViewModel

/**
 * The Stats tab: today's opened and blocked websites from block_websites_count_table, counted
 * again each time the page is shown. The items are StatisticsItemRenderer's in the order of its
 * constants, with StatsScreenContent kinds 2 to 4 between them.
 */
@Composable
fun StatsPage() {
    val viewModel: MainActivityPageViewModel = mavericksViewModel()
    // collectAsState follows only statePageData, so other state changes do not recompose the page.
    val statePageData = viewModel.collectAsState(MainActivityPageState::statePageData)
    // Keyed on Unit, the load runs once each time the page enters composition, so leaving the tab
    // and coming back loads the data again.
    LaunchedEffect(Unit) { viewModel.loadStatePageData() }
    Surface(Modifier.fillMaxSize(), color = colorResource(R.color.color_FBF8FF), contentColor = colorResource(R.color.color_14213D)) {
        LazyColumn {
            item { StatisticsItemRenderer.SPACER_24() }
            item { StatisticsItemRenderer.SPACER_30() }
            item { StatisticsItemRenderer.STATISTICS_TEXT() }
            item { StatisticsItemRenderer.SPACER_43() }
            item { StatisticsItemRenderer.TODAY_TAG_TEXT() }
            // Each StatsScreenContent is built inside its item and invoked at once, with the
            // number telling the sections apart.
            item { StatsScreenContent(2, statePageData)() }
            item { StatisticsItemRenderer.SPACER_60() }
            item { StatsScreenContent(3, statePageData)() }
            item { StatisticsItemRenderer.SPACER_37() }
            item { StatisticsItemRenderer.DIVIDER() }
            item { StatisticsItemRenderer.SPACER_32() }
            item { StatsScreenContent(4, statePageData)() }
            item { StatisticsItemRenderer.SPACER_60() }
        }
    }
}
