/*
 * Wraps an XML resource parser used to read vector drawable attributes. It ORs the
 * changing-configuration flags of every TypedArray read through it into config, and it keeps a
 * path parser for path data.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import androidx.core.content.res.TypedArrayUtils

import androidx.compose.ui.graphics.vector.PathParser

internal class AndroidVectorParser(@JvmField val xmlParser: XmlResourceParser) {
    /**
     * This bitmask only grows through addConfigurations and is never cleared here.
     */
    @JvmField
    var config = 0

    // Path data buffer with 64 preallocated floats.
    @JvmField
    val pathBuffer = PathParser()

    fun getNamedFloat(typedArray: TypedArray, name: String, index: Int, default: Float): Float {
        // When the element lacks the named attribute, the default is returned without reading the
        // array. The array's configuration flags are merged in either case.
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, name)) typedArray.getFloat(index, default) else default
        addConfigurations(typedArray.changingConfigurations)
        return value
    }

    fun addConfigurations(i: Int) {
        this.config = this.config or i
    }

    /**
     * Equality and hashCode use xmlParser and config but not pathBuffer, so two wrappers holding
     * different path data still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
