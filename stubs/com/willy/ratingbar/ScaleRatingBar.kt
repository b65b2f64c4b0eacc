// Stand-in for com.github.williamyyu:SimpleRatingBar (com.willy.ratingbar.ScaleRatingBar), which is
// not served: the star row of BaseRatingBar, without the scale animation.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet

open class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseRatingBar(context, attrs)
