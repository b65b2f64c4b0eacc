package app.painter

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws [image] into a rectangular area.
 */
class BitmapPainter(
    private val image: ImageBitmap
) : Painter() {
    // offset in the source image in pixels. Defaults to IntOffset.Zero
    private val srcOffset: IntOffset


    // size of the source image in pixels. Defaults to the size of the bitmap.
    private val srcSize: IntSize


    // specifies the level of filter quality for the source image
    private val filterQuality: FilterQuality

    private var colorFilter: ColorFilter? = null

    /**
     * Intrinsic size of this painter, the same as [srcSize].
     */
    private val packedSize: IntSize

    public var painterAlpha: Float = 1.0f

    /**
     * The source is always the whole bitmap from offset zero, so the check passes for any bitmap
     * with non-negative dimensions. Otherwise require throws IllegalArgumentException.
     */
    init {
        srcOffset = IntOffset.Zero
        srcSize = IntSize(image.width, image.height)
        filterQuality = FilterQuality.Low

        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
        // The intrinsic size is the bitmap's pixel size.
        packedSize = srcSize
    }


    override fun getIntrinsicSize() = packedSize.toSize()

    /**
     * Alpha is only stored here and takes effect at the next onDraw.
     */
    override fun setAlpha(alpha: Float) {
        painterAlpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    /**
     * The scope has already been inset to the requested size by draw, so the destination fills
     * exactly that area.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            // the destination covers the whole draw scope, rounded to whole pixels
            dstSize = IntSize(
                Math.round(drawScope.size.width),
                Math.round(drawScope.size.height)
            ),
            alpha = painterAlpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and color filter are left out of equality, so painters that differ only in these
     * compare equal. hashCode uses the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${srcOffset}, " +
                "srcSize=${srcSize}, " +
                "filterQuality=${
                    when (filterQuality) {
                        FilterQuality.None -> "None"
                        FilterQuality.Low -> "Low"
                        FilterQuality.Medium -> "Medium"
                        FilterQuality.High -> "High"
                        else -> "Unknown"
                    }
                }" +
                ")"
    }
}
