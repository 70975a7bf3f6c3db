/*
 * Transform-gesture handler for a zoomable view. Each call receives a centroid, a pan and a zoom
 * factor, multiplies the shared scale state by the zoom, and then rewrites the shared offset
 * state. The point under the centroid stays in place, and the content's edges cannot move inside
 * the view. Both states belong to the caller and are changed in place. The scale must be written
 * before the offset, because the offset maths uses the ratio of new scale to old.
 */
package app.notes.editor;

import kotlin.jvm.functions.Function4;
import geometry.Offset;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;
import pointer.IntSize;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.OffsetKt;

public final class PanTransform implements Function4 {
    public final PointerInputScope size;
    public final MutableFloatState scaleState;
    public final MutableState offsetState;

    // Zooms between 1x and 6x around the gesture centroid and clamps the offset to the scaled content.
    @Override
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        androidx.compose.ui.geometry.Offset centroid = (androidx.compose.ui.geometry.Offset) centroidArg;
        androidx.compose.ui.geometry.Offset pan = (androidx.compose.ui.geometry.Offset) panArg;
        float zoom = (Float) zoomArg;
        Float rotation = (Float) rotationArg;
        PointerInputScope box = this.size;
        long boxSize = IntSize.packedValue(box);
        // The high 32 bits of the packed size hold the width and the low 32 bits the height.
        // Halving each gives the view centre, so a 1080x1920 box gives a centre of (540, 960).
        long center = OffsetKt.Offset((int) (boxSize >> 32) / 2.0F, (int) (boxSize & 0xFFFFFFFFL) / 2.0F);
        MutableFloatState scaleState = this.scaleState;
        float oldScale = ((Number) scaleState.getValue()).floatValue();
        scaleState.setValue(RangesKt.coerceIn(((Number) scaleState.getValue()).floatValue() * zoom, 1.0F, 6.0F));
        // This is the ratio of the clamped new scale to the old one. At the 6x limit a further
        // pinch gives a ratio of 1, so the offset then moves only by the pan.
        float scaleRatio = ((Number) scaleState.getValue()).floatValue() / oldScale;
        float halfWidth = (int) (IntSize.packedValue(box) >> 32) / 2;
        float scaledHalfWidth = ((Number) scaleState.getValue()).floatValue() * halfWidth;
        long currentSize = IntSize.packedValue(box);
        // maxX equals (scale - 1) * half width, the amount the scaled content overhangs each side.
        // At scale 1 it is 0, which pins x to 0; at scale 2 with width 1080 it is 540.
        float maxX = scaledHalfWidth - (int) (currentSize >> 32) / 2;
        float halfHeight = (int) (currentSize & 0xFFFFFFFFL) / 2;
        float maxY = ((Number) scaleState.getValue()).floatValue() * halfHeight - (int) (IntSize.packedValue(box) & 0xFFFFFFFFL) / 2;
        MutableState offsetState = this.offsetState;
        float scaledX = Offset.getX(Offset.packedValue(offsetState.getValue())) * scaleRatio;
        float centroidDeltaX = Offset.getX(Offset.packedValue(centroid)) - Offset.getX(center);
        float inverseRatio = 1 - scaleRatio;
        // newX = pan + (centroid - centre) * (1 - ratio) + oldX * ratio, clamped to ±maxX. For
        // example, with scale going from 1 to 2, centroid x 740, centre 540, old x 0 and pan 0,
        // this gives 200 * -1 = -200, which lies inside ±540.
        float newX = RangesKt.coerceIn(Offset.getX(Offset.packedValue(pan)) + (centroidDeltaX * inverseRatio + scaledX), -maxX, maxX);
        float scaledY = Offset.getY(Offset.packedValue(offsetState.getValue())) * scaleRatio;
        float deltaY = (Offset.getY(Offset.packedValue(centroid)) - Offset.getY(center)) * inverseRatio + scaledY;
        // Y uses the same formula with the height. coerceIn requires -maxY <= maxY, which holds
        // because the scale was just clamped to at least 1.
        long newOffset = OffsetKt.Offset(newX, RangesKt.coerceIn(Offset.getY(Offset.packedValue(pan)) + deltaY, -maxY, maxY));
        offsetState.setValue(Offset.box(newOffset));
        return Unit.INSTANCE;
    }

    public PanTransform(PointerInputScope size, MutableFloatState scaleState, MutableState offsetState) {
        this.size = size;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }
}
