package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Abstraction over a drawing operation that can be composed.
 */
abstract class Painter {
    /**
     * Draws to the provided draw scope with the given size, alpha, and color filter.
     */
    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Alpha is cached, so setAlpha runs only when the value changes. The cache starts at 1.0f,
        // so a first draw at full alpha never calls it.
        if (this.alpha != alpha) {
            setAlpha(alpha)
            this.alpha = alpha
        }
        // Same caching as alpha. The cache starts at null, so a first draw without a filter never
        // calls applyColorFilter.
        if (appliedColorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            appliedColorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
        }
        // Insetting only right and bottom shrinks the drawing area to the requested size, anchored
        // at the top-left. A 100x80 scope with a 60x50 size gives an inset of 40 and 30.
        val widthDelta = drawScope.size.width - size.width
        val heightDelta = drawScope.size.height - size.height
        drawScope.drawContext.transform.inset(
            left = 0.0f,
            top = 0.0f,
            right = widthDelta,
            bottom = heightDelta
        )
        // Restoring in finally undoes the inset even if onDraw throws, so later drawing is not
        // left shrunk.
        try {
            // Drawing is skipped for zero alpha or an empty area, but the caches are still
            // updated.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                onDraw(drawScope)
            }
        } finally {
            drawScope.drawContext.transform.inset(
                left = -0.0f,
                top = -0.0f,
                right = -widthDelta,
                bottom = -heightDelta
            )
        }
    }

    private var alpha: Float = 1.0f
    private var appliedColorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * If the painter can apply an alpha, it should be applied within this method.
     */
    abstract fun setAlpha(alpha: Float)

    /**
     * If the painter can apply a [ColorFilter], it should be implemented within this method.
     */
    abstract fun applyColorFilter(colorFilter: ColorFilter?)

    /**
     * Returns the intrinsic size of the painted content.
     */
    abstract fun getIntrinsicSize(): Size

    /**
     * Paint the content into the provided DrawScope
     *
     * @param [drawScope]:  [DrawScope] to paint into
     */
    abstract fun onDraw(drawScope: DrawScope)
}
