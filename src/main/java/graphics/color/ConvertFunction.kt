package graphics.color

import text.TextFieldHelper
import kotlin.jvm.internal.Lambda

// kind 0 encodes and limits the encoded result, any other kind limits the encoded input before
// decoding
class ConvertFunction(val owner: RgbColorSpace, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val src = p1
        return when (this.kind) {
            0 -> {
                // A non-Number argument throws ClassCastException.
                val args = src as Number
                // The encoded value is limited to owner.min..owner.max.
                TextFieldHelper.convertValue(
                    owner.rawOetf.convert(args.toDouble()),
                    owner.min,
                    owner.max
                )
            }
            else -> {
                val args = src as Number
                // Here the encoded input is limited to owner.min..owner.max before it reaches
                // the decoding curve.
                owner.rawEotf.convert(
                    TextFieldHelper.convertValue(
                        args.toDouble(),
                        owner.min,
                        owner.max
                    )
                )
            }
        }
    }
}
