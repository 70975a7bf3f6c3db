// Stand-in for a VectorPath as R8 built it in VectorIconContent: the real constructor is synthetic, so
// this keeps the arguments and hands them to the real public ImageVector.Builder.addPath when the image
// is built (ImageVectorBuilder.build). fillType, cap and join are the raw values of PathFillType,
// StrokeCap and StrokeJoin.
package graphics

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

class VectorPath(
    private val name: String, private val pathData: List<PathNode>, private val fillType: Int,
    private val fill: SolidColorBrush?, private val fillAlpha: Float, private val stroke: SolidColorBrush?,
    private val strokeAlpha: Float, private val strokeLineWidth: Float, private val strokeLineCap: Int,
    private val strokeLineJoin: Int, private val strokeLineMiter: Float, private val trimPathStart: Float,
    private val trimPathEnd: Float, private val trimPathOffset: Float,
) {
    fun addTo(builder: ImageVector.Builder) {
        builder.addPath(
            pathData, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, name,
            fill?.brush, fillAlpha, stroke?.brush, strokeAlpha, strokeLineWidth,
            when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
            when (strokeLineJoin) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel },
            strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset,
        )
    }
}
