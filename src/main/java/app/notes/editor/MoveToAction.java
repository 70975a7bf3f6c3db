/*
 * Begins a drawing stroke from a single Offset. When the point lies inside the pointer scope's
 * size, it opens a new subpath on the shared path at that point and appends the same coordinates
 * to the shared StringBuilder log. hasStarted records whether the point was accepted: true when
 * the stroke began, and false when the point fell outside.
 */
package app.notes.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.input.pointer.PointerInputScope;
import pointer.IntSize;
import androidx.compose.runtime.MutableState;

public final class MoveToAction implements Function1 {
    public final PointerInputScope size;
    public final MutableState pathBuilder;
    public final MutableState pathLog;
    public final MutableState hasStarted;

    public MoveToAction(PointerInputScope size, MutableState pathBuilder, MutableState pathLog, MutableState hasStarted) {
        this.size = size;
        this.pathBuilder = pathBuilder;
        this.pathLog = pathLog;
        this.hasStarted = hasStarted;
    }

    @Override
    public final Object invoke(Object p1) {
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
        if (Offset.getX(Offset.packedValue(offset)) >= 0.0F) {
            long position = Offset.packedValue(offset);
            float x = Offset.getX(position);
            // The upper 32 bits of the packed size are the width and the lower 32 bits are the
            // height bound tested below, and both bounds are inclusive; a packed value of
            // 0x0000043800000780 gives width 1080 and height 1920, so x = 1080 passes and x = 1081
            // fails.
            int width = (int) (IntSize.packedValue(this.size) >> 32);
            // Only start a stroke when the offset lies inside the bounds.
            if (x <= width && Offset.getY(position) >= 0.0F && Offset.getY(position) <= ((int) (IntSize.packedValue(this.size) & 0xFFFFFFFFL))) {
                ((AndroidPath) this.pathBuilder.getValue()).getInternalPath().moveTo(Offset.getX(position), Offset.getY(position));
                ((StringBuilder) this.pathLog.getValue()).append("moveTo," + Offset.getX(position) + "," + Offset.getY(position) + ";");
                this.hasStarted.setValue(Boolean.TRUE);
            } else {
                this.hasStarted.setValue(Boolean.FALSE);
            }
        } else {
            this.hasStarted.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
