// Forwarder for TextStyle's synthetic $default constructor (Java can't call it). R8 kept 7 of its 24
// arguments; the mask (bit i set = argument i of the full constructor takes its default) decides which
// count. Colours and text units come packed as Longs.
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextStyleSpec {
    @JvmStatic
    fun TextStyle(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, mask: Int
    ): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        fun textUnit(packed: Long) = TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF00000000L))
        return androidx.compose.ui.text.TextStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            fontFamily = if (given(5)) fontFamily else null,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(15)) textalign.TextAlignment.box(textAlign)!! else TextAlign.Unspecified,
            lineHeight = if (given(17)) textUnit(lineHeight) else TextUnit.Unspecified
        )
    }
}
