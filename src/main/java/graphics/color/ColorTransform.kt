/*
 * Converts packed colors between two RGB color spaces through a single 3x3 matrix built once at
 * construction. The constructor chains the source space's transform with the destination's inverse
 * transform. When the white points differ, it first adapts both to the D50 white point with the
 * Bradford matrix. transform then decodes each channel with the source EOTF, applies the matrix,
 * re-encodes with the destination OETF and packs the result with the original alpha.
 */
package graphics.color

import graphics.ColorValues
import graphics.FilterQuality

class ColorTransform(val source: RgbColorSpace, val destination: RgbColorSpace, intent: Int) : ColorTransformBase(destination, source, destination, null) {

    val matrix: FloatArray

    init {
        val args = source
        val dst2 = destination.whitePoint
        val src = source.whitePoint
        var dst3 = args.transform
        var dst4 = destination.inverseTransform
        matrix  = if(!ColorMath.equal(src, dst2)) {
            val srcXYZ = src.toXyz()
            val dstXYZ = dst2.toXyz()
            val higher = ColorMath.D50_WHITE_POINT
            val higherXYZ = ColorMath.D50_XYZ
            val adaption = ChromaticAdaptation.BRADFORD.matrix
            // A source already at D50 keeps its transform unchanged; otherwise it is first adapted
            // to D50.
            if(!ColorMath.equal(src, higher)) {
                val from = ColorMath.adapt(adaption, srcXYZ, higherXYZ.copyOf(3))
                dst3 = ColorMath.multiply(from, dst3)
            }
            if(!ColorMath.equal(dst2, higher)) {

                val to = ColorMath.adapt(adaption, dstXYZ, higherXYZ.copyOf(3))

                dst4 = ColorMath.invert(ColorMath.multiply(to, destination.transform))
            }
            // Intent 3 also scales each channel by the ratio of source to destination white XYZ.
            val src2 = if(intent == 3) {
                val srcWhite = srcXYZ
                val dstWhite = dstXYZ
                val scale = floatArrayOf(
                    srcWhite[0] / dstWhite[0],
                    srcWhite[1] / dstWhite[1],
                    srcWhite[2] / dstWhite[2],
                )
                ColorMath.multiplyDiagonal(scale, dst3)
            } else {
                dst3
            }
            ColorMath.multiply(dst4, src2)
        } else {
            ColorMath.multiply(dst4, dst3)
        }
    }

    override fun transform(color: Long): Long {
        val dst = color
        val args = ColorValues.red(dst)
        val src = ColorValues.green(dst)
        val dst2 = ColorValues.blue(dst)
        val dst3 = ColorValues.alpha(dst)
        val src2 = source.eotf.convert(args.toDouble()).toFloat()
        val dst4 = source.eotf.convert(src.toDouble()).toFloat()
        val src3 = source.eotf.convert(dst2.toDouble()).toFloat()
        // The matrix is stored column-major, at index 3*column+row, so indices 0, 3 and 6 give the
        // red output.
        val dst5 = ((matrix[0] * src2 + matrix[3] * dst4) + matrix[6] * src3)
        val src4 = ((matrix[1] * src2 + matrix[4] * dst4) + matrix[7] * src3)
        val dst6 = ((src2 * matrix[2] + dst4 * matrix[5]) + src3 * matrix[8])
        val src5 = destination.oetf.convert(dst5.toDouble()).toFloat()
        val dst7 = destination.oetf.convert(src4.toDouble()).toFloat()
        val src6 = destination.oetf.convert(dst6.toDouble()).toFloat()
        return FilterQuality.pack(src5, dst7, src6, dst3, this.destination)
    }
}
