/*
 * Holds ten optional on/off flags, each defaulting to null, so an unset flag stays distinct from
 * an explicit false.
 */
package org.syretec.normelor.data.models

import androidx.annotation.Keep

@Keep
data class SwitchInfo(
    val family_filter: Boolean? = null,
    val adult_filter: Boolean? = null,
    val social_media_filter: Boolean? = null,
    val gambling_filter: Boolean? = null,
    val block_in_app_browser: Boolean? = null,
    val prevent_uninstall: Boolean? = null,
    val block_image_search: Boolean? = null,
    val block_video_search: Boolean? = null,
    val web_curtain: Boolean? = null,
    val block_unsupported_browser_status: Boolean? = null
)
