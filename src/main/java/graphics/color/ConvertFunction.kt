package graphics.color

import text.TextFieldHelper
import kotlin.jvm.internal.Lambda

// kind 0 limits the input before converting, any other kind limits the converted result
class ConvertFunction(val owner: RgbColorSpace, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val src = p1
        return when (this.kind) {
            0 -> {
                // A non-Number argument throws ClassCastException.
                val args = src as Number
                // The input is limited to owner.min..owner.max before it reaches the encoding
                // curve.
                owner.rawOetf.convert(
                    TextFieldHelper.convertValue(
                        args.toDouble(),
                        owner.min,
                        owner.max
                    )
                )
            }
            else -> {
                val args = src as Number
                // Here the decoded value is limited instead, keeping the result within
                // owner.min..owner.max.
                TextFieldHelper.convertValue(
                    owner.rawEotf.convert(args.toDouble()),
                    owner.min,
                    owner.max
                )
            }
        }
    }
}
