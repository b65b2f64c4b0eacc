/*
 * Holds an onboarding entry's icon, title and message as resource ids, with read-only aliases for
 * the two texts.
 */
package app.onboarding.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One feature row, review or intro page: an optional icon, a title and a message (resource ids).
 */
data class OnboardingItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val message: Int,
) {
    /**
     * Text-only entries get icon id 0.
     */
    constructor(@StringRes title: Int, @StringRes message: Int) : this(0, title, message)

    val titleRes: Int get() = title

    val descriptionRes: Int get() = message
}
