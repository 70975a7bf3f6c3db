package app.notes.editor;

import core.Unit;
import functions.Function2;
import geometry.Offset;
import graphics.ComposePath;
import graphics.PathBuilder;
import graphics.PathFactory;
import pointer.IntSize;
import pointer.Pointer;
import runtime.Composer2;
import runtime.ComposerKt;
import runtime.MutableState;
import k4.NoteScreenUtils;

/**
 * Kind 0 extends the stroke on drag. Kind 1 recomposes NoteDetailsContent. size holds an IntSize
 * for kind 0 and a MutableState for kind 1, hence Object.
 */
public final class PathLineAction implements Function2 {
    public final int kind;
    public final MutableState hasMoved;
    public final MutableState pathBuilder;
    public final MutableState pathLog;
    public final Object size;

    public PathLineAction(IntSize size, MutableState hasMoved, MutableState pathBuilder, MutableState pathLog) {
        this.kind = 0;
        this.size = size;
        this.hasMoved = hasMoved;
        this.pathBuilder = pathBuilder;
        this.pathLog = pathLog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Pointer pointer = (Pointer) p1;
                if (Offset.getX(pointer.position) >= 0.0F) {
                    long position = pointer.position;
                    float x = Offset.getX(position);
                    // Same packing as MoveToAction: width in the high 32 bits, height in the low
                    // 32. Bounds are inclusive.
                    int width = (int) (((IntSize) this.size).packedValue >> 32);
                    if (x <= width && Offset.getY(position) >= 0.0F && Offset.getY(position) <= ((int) (((IntSize) this.size).packedValue & 0xFFFFFFFFL))) {
                        // Only in-bounds pointers are consumed. Out-of-bounds events are left
                        // unconsumed.
                        pointer.consume();
                        // After an out-of-bounds gap, hasMoved is false. A moveTo to this point
                        // first keeps lineTo from drawing a line across the gap.
                        if (!(Boolean) this.hasMoved.getValue()) {
                            ((ComposePath) this.pathBuilder.getValue()).androidPath.moveTo(Offset.getX(position), Offset.getY(position));
                            ((StringBuilder) this.pathLog.getValue()).append("moveTo," + Offset.getX(position) + "," + Offset.getY(position) + ";");
                        }
                        ((ComposePath) this.pathBuilder.getValue()).lineTo(Offset.getX(position), Offset.getY(position));
                        ((StringBuilder) this.pathLog.getValue()).append("lineTo," + Offset.getX(position) + "," + Offset.getY(position) + ";");
                        // Replace the path state with a fresh copy of the current path.
                        ComposePath newPath = PathFactory.createPath();
                        // The copy is taken after the lineTo, so the new path already contains
                        // this point.
                        PathBuilder.addPath(newPath, (PathBuilder) this.pathBuilder.getValue());
                        this.pathBuilder.setValue(newPath);
                        // Setting hasMoved after the swap means the next event joins onto this
                        // point.
                        this.hasMoved.setValue(Boolean.TRUE);
                    } else {
                        // Leaving bounds clears hasMoved, so re-entry starts a new subpath.
                        this.hasMoved.setValue(Boolean.FALSE);
                    }
                } else {
                    this.hasMoved.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // p2's unboxed value is discarded. A non-Integer p2 still throws
                // ClassCastException.
                NoteScreenUtils.NoteDetailsContent(this.hasMoved, this.pathBuilder, this.pathLog, (MutableState) this.size, (Composer2) p1, ComposerKt.updateChangedFlags(3511));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * flags is ignored. This constructor always sets kind 1.
     */
    public PathLineAction(MutableState hasMoved, MutableState pathBuilder, MutableState pathLog, MutableState size, int flags) {
        this.kind = 1;
        this.hasMoved = hasMoved;
        this.pathBuilder = pathBuilder;
        this.pathLog = pathLog;
        this.size = size;
    }
}
