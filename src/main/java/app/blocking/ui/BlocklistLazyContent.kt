package app.blocking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import sites.SiteRowItems

    /**
     * Content of the LazyColumn: one item per site.
     */
    fun blocklistColumnContent(sites: List<String>): LazyListScope.() -> Unit = {
        items(sites) { site ->
            SiteListItem(site)
        }
    }

    /**
     * Content of the LazyRow: a leading item followed by one item per site.
     */
    fun blocklistRowContent(sites: List<String>): LazyListScope.() -> Unit = {
        item(content = SiteRowItems.Leading)
        items(sites) { site ->
            SiteChip(site)
        }
    }
