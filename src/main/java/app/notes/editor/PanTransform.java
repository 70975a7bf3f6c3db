package app.notes.editor;

import functions.Function4;
import geometry.Offset;
import lang.Unit;
import layout.LayoutBox;
import ranges.Ranges;
import runtime.FloatState;
import runtime.MutableState;
import uiutil.Geometry;

public final class PanTransform implements Function4 {
    public final LayoutBox size;
    public final FloatState scaleState;
    public final MutableState offsetState;

    // Zooms between 1x and 6x around the gesture centroid and clamps the offset to the scaled content.
    @Override
    public final Object e(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        Offset centroid = (Offset) centroidArg;
        Offset pan = (Offset) panArg;
        float zoom = (Float) zoomArg;
        Float rotation = (Float) rotationArg;
        LayoutBox box = this.size;
        long boxSize = box.size;
        // Size packs width in the high 32 bits and height in the low 32. For example, 1080x1920
        // gives a centre of (540, 960).
        long center = Geometry.offsetOf((int) (boxSize >> 32) / 2.0F, (int) (boxSize & 0xFFFFFFFFL) / 2.0F);
        FloatState scaleState = this.scaleState;
        float oldScale = ((Number) scaleState.getValue()).floatValue();
        scaleState.setValue(Ranges.coerceIn(((Number) scaleState.getValue()).floatValue() * zoom, 1.0F, 6.0F));
        // The ratio reflects the scale after clamping, not the raw zoom. At 6x, a zoom of 1.5
        // yields a ratio of 1.
        float scaleRatio = ((Number) scaleState.getValue()).floatValue() / oldScale;
        // Integer division drops odd halves: a width of 1081 gives 540.
        float halfWidth = (int) (box.size >> 32) / 2;
        float scaledHalfWidth = ((Number) scaleState.getValue()).floatValue() * halfWidth;
        long currentSize = box.size;
        // The limit equals (scale - 1) * halfWidth. At scale 2 on width 1080, x may range over
        // ±540. At scale 1 the limit is 0, so panning is impossible.
        float maxX = scaledHalfWidth - (int) (currentSize >> 32) / 2;
        float halfHeight = (int) (currentSize & 0xFFFFFFFFL) / 2;
        float maxY = ((Number) scaleState.getValue()).floatValue() * halfHeight - (int) (box.size & 0xFFFFFFFFL) / 2;
        MutableState offsetState = this.offsetState;
        float scaledX = Offset.e(((Offset) offsetState.getValue()).a) * scaleRatio;
        float centroidDeltaX = Offset.e(centroid.a) - Offset.e(center);
        float inverseRatio = 1 - scaleRatio;
        // Scaling the old offset and adding the centroid's distance times (1 - ratio) keeps the
        // point under the fingers fixed. Pan is added after that, then the result is clamped.
        float newX = Ranges.coerceIn(Offset.e(pan.a) + (centroidDeltaX * inverseRatio + scaledX), -maxX, maxX);
        float scaledY = Offset.f(((Offset) offsetState.getValue()).a) * scaleRatio;
        float deltaY = (Offset.f(centroid.a) - Offset.f(center)) * inverseRatio + scaledY;
        long newOffset = Geometry.offsetOf(newX, Ranges.coerceIn(Offset.f(pan.a) + deltaY, -maxY, maxY));
        offsetState.setValue(new Offset(newOffset));
        return Unit.INSTANCE;
    }

    public PanTransform(LayoutBox size, FloatState scaleState, MutableState offsetState) {
        this.size = size;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }
}
