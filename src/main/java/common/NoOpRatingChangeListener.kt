/*
 * Satisfies the rating bar's listener interface while ignoring every rating change, whether or not
 * the user made it.
 */
package common

import com.willy.ratingbar.BaseRatingBar

/**
 * A rating listener that does nothing; the block overlay's rating bar takes it. kind is kept from
 * the callers and unused.
 */
class NoOpRatingChangeListener(val kind: Int) : BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean) {
    }
}
