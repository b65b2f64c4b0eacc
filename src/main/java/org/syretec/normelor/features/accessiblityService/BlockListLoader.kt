/*
 * Copies the saved blocking setup into MyAccessibilityService's static fields in one pass: the
 * user's websites from Room, browser package lists and gambling and social-media domain lists from
 * BlockerUtils, and the filter switches from AppSharedPrefs. The service holds only what was true
 * at the last call, so after any of these sources changes, loadBlockLists has to run again.
 */
package org.syretec.normelor.features.accessiblityService

import app.blocking.util.BlockerUtils
import app.util.ViewUtils
import logging.Logger
import org.syretec.normelor.data.sharePrefs.AppSharedPrefs

/**
 * Fills MyAccessibilityService's block lists and switches; the service holds one as blockListLoader.
 */
class BlockListLoader {

    /** Loads the stored websites, browser lists and filter settings into the accessibility service. */
    suspend fun loadBlockLists() {

        // Any exception is handed to Logger.logError(). Fields assigned before the failure keep their new
        // values, so the service can hold a partial update.
        try {
            // getDatabase builds the Room database on first use, so the first call here may also
            // create it.
            val websiteDao = ViewUtils.getDatabase().addedWebsitesDb()
            // A null DAO yields an empty list, which clears the service's added websites.
            val websites = if (websiteDao != null) {
                websiteDao.getAll()
            } else {
                emptyList()
            }

            // trim strips surrounding blanks from each stored entry, so ' abc ' goes in as 'abc';
            // the order follows getAll.
            MyAccessibilityService.userBlockedList =
                websites.map { it.website.trim() }
            // webCurtainList gets the package names of supported browsers, while
            // blockedBrowserList below gets the unsupported ones.
            MyAccessibilityService.webCurtainList =
                BlockerUtils.getSupportedBrowsers().map { it.packageName }

            MyAccessibilityService.blockedBrowserList =
                BlockerUtils.getUnsupportedBrowserPackages().toList()
            // toList gives the service its own List rather than the BlockerUtils collection
            // itself.
            MyAccessibilityService.gamblingList = BlockerUtils.casinoDomains.toList()
            MyAccessibilityService.socialMediaList = BlockerUtils.socialDomains.toList()
            // The flags are read once here, so later preference writes reach the service only on
            // the next call.
            MyAccessibilityService.unsupportedBrowsersEnabled = AppSharedPrefs.BLOCK_UNSUPPORTED_BROWSER_STATUS
            MyAccessibilityService.gamblingEnabled = AppSharedPrefs.GAMBLING_FILTER
            MyAccessibilityService.socialMediaEnabled = AppSharedPrefs.SOCIAL_MEDIA_FILTER
            MyAccessibilityService.imageSearchEnabled = AppSharedPrefs.BLOCK_IMAGE_SEARCH
            MyAccessibilityService.videoSearchEnabled = AppSharedPrefs.BLOCK_VIDEO_SEARCH
            MyAccessibilityService.inAppBrowserEnabled = AppSharedPrefs.BLOCK_IN_APP_BROWSER
            MyAccessibilityService.webCurtainEnabled = AppSharedPrefs.WEB_CURTAIN
        } catch (e: Exception) {
            Logger.logError()
        }

    }
}
