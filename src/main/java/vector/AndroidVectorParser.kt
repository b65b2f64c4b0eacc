/*
 * Reads float attributes from a vector XML element and collects, in config, the
 * changing-configuration flags of every TypedArray it reads.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import path.PathState
import res.hasAttribute

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
     var config = 0

    val pathState: PathState

    /**
     * Uses the array value only when the parser's current element has the named attribute,
     * otherwise default; the flags are merged in either case.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, default: Float): Float {
        val v = if (hasAttribute(xmlParser, name)) {
            array.getFloat(index, default)
        } else {
            default
        }
        addConfigurations(array.changingConfigurations)
        return v
    }

    init {
        pathState = PathState()
        // Gives the path state a 64-element data array before any attribute is read.
        pathState.data = FloatArray(64)
    }

    fun addConfigurations(value: Int) {
        config = config or value
    }

    /**
     * Equality and hashCode use only xmlParser and config; pathState is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(" +
            "xmlParser=$xmlParser, " +
            "config=$config)"
    }


}
