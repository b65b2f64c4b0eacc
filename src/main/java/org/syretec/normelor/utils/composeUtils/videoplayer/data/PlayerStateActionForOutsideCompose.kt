/*
 * Pairs a media link with an integer play state. @Keep protects the class from shrinking.
 */
package org.syretec.normelor.utils.composeUtils.videoplayer.data

import androidx.annotation.Keep

@Keep
data class PlayerStateActionForOutsideCompose(
    val mediaLink: String = "",
    val playState: Int = 0
)
