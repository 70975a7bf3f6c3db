// Stand-in for DivKit's dimension helpers (BaseDivViewExtensions), which no registry serves: a model
// dimension in pixels.
package units

import android.util.DisplayMetrics
import android.util.TypedValue
import expressions.ExpressionResolver
import kotlin.math.roundToInt
import model.Dimension
import model.SizeUnit

object Dimensions {
    /** The dimension's value converted from its unit (dp, sp or px) to whole pixels. */
    @JvmStatic
    fun toPx(dimension: Dimension, metrics: DisplayMetrics, resolver: ExpressionResolver): Int {
        val unit = when (dimension.unit.evaluate(resolver)) {
            SizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            SizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            SizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        return TypedValue.applyDimension(unit, dimension.value.evaluate(resolver).toFloat(), metrics).roundToInt()
    }
}
