// Stand-ins for DivKit's layout model (com.yandex.div2: DivTooltip, DivShape, DivSize, DivStroke, ...), which
// no registry serves: plain holders of the expressions that NoteScreenUtils' helpers resolve and observe.
// Each field is an Expression that is a constant or a variable of an ExpressionResolver.
package model

import expressions.Expression
import app.notes.screens.FixedSize

enum class SizeUnit { DP, SP, PX }

class Dimension(val value: Expression<Double>, val unit: Expression<SizeUnit>)

class Point(val x: Dimension, val y: Dimension)

/** A tooltip shown at [position] around its anchor, moved by [offset]. */
class Tooltip(val id: String, val position: Expression<Position>, val offset: Point? = null) {
    enum class Position { LEFT, TOP_LEFT, TOP, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT, CENTER }
}

class Stroke(val color: Expression<Int>, val width: Expression<Long>, val unit: Expression<SizeUnit>)

class ShapeDrawable(val color: Expression<Int>, val shape: Shape?, val stroke: Stroke?)

class DrawableShape(val value: ShapeDrawable)

/**
 * These edge insets carry no unit, unlike DivKit's DivEdgeInsets, which also has a unit expression
 * (dp by default) that says what the numbers measure.
 */
class EdgeInsets(
    val top: Expression<Long>,
    val bottom: Expression<Long>,
    val left: Expression<Long>,
    val right: Expression<Long>,
    val start: Expression<Long>? = null,
    val end: Expression<Long>? = null
)

class GradientFixedCenter(val unit: Expression<SizeUnit>, val value: Expression<Long>)

class GradientRelativeCenter(val value: Expression<Double>)

sealed class GradientCenter

class GradientCenterFixedVariant(val value: GradientFixedCenter) : GradientCenter()

class GradientCenterRelativeVariant(val value: GradientRelativeCenter) : GradientCenter()

class PivotFixed(val value: Expression<Long>?, val unit: Expression<SizeUnit>)

class PivotPercentage(val value: Expression<Double>)

sealed class Pivot

class PivotFixedVariant(val value: PivotFixed) : Pivot()

class PivotPercentageVariant(val value: PivotPercentage) : Pivot()

class RoundedRectangleShape(
    val backgroundColor: Expression<Int>?,
    val cornerRadius: FixedSize?,
    val itemWidth: FixedSize?,
    val itemHeight: FixedSize?,
    val stroke: Stroke?
)

class CircleShape(val backgroundColor: Expression<Int>?, val radius: FixedSize?, val stroke: Stroke?)

sealed class Shape

class ShapeRoundedRectangle(val value: RoundedRectangleShape) : Shape()

class ShapeCircle(val value: CircleShape) : Shape()

class MatchParentSize(val weight: Expression<Double>?)

class ConstraintSize(val value: Expression<Long>, val unit: Expression<SizeUnit>)

class WrapContentSize(val constrained: Expression<Boolean>?, val minSize: ConstraintSize?, val maxSize: ConstraintSize?)

sealed class Size

class SizeFixedVariant(val value: FixedSize) : Size()

class SizeMatchParentVariant(val value: MatchParentSize) : Size()

class SizeWrapContentVariant(val value: WrapContentSize) : Size()
