// Stand-in for com.github.williamyyu:SimpleRatingBar (com.willy.ratingbar.BaseRatingBar), which is
// not served: a row of star views; a tap sets the rating and tells the listener.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null

    var numStars: Int = 5
        set(value) {
            field = value
            buildStars()
        }

    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, numStars.toFloat())
            showRating()
        }

    /**
     * XML attributes are ignored here, whereas the library reads its srb_ settings from attrs.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        buildStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun buildStars() {
        removeAllViews()
        for (i in 1..numStars) {
            addView(TextView(context).apply {
                textSize = 32f
                setOnClickListener {
                    rating = i.toFloat()
                    listener?.onRatingChange(this@BaseRatingBar, rating, true)
                }
            })
        }
        showRating()
    }

    /**
     * A fractional rating fills a whole extra star, so 2.5 shows three, whereas the library draws
     * partial stars.
     */
    private fun showRating() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text = if (i < rating) "\u2605" else "\u2606"
        }
    }
}
