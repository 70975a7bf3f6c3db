/*
 * Holds two behaviours, chosen by kind. Kind 0 comes from the first constructor and handles each
 * pointer change of a drag: an in-bounds position is consumed, drawn as a line on the shared path
 * and appended to the text log, and the path state is then given a copy of the path. An
 * out-of-bounds position only clears hasMoved. Kind 1 comes from the second constructor and is a
 * composition callback that redraws NoteDetailsContent with the same four states. hasMoved is kept
 * across calls, so a drag that leaves the bounds and comes back restarts with a moveTo.
 */
package app.notes.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import graphics.PathBuilder;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import pointer.IntSize;
import pointer.Pointer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.notes.screens.NoteScreenUtils;

public final class PathLineAction implements Function2 {
    public final int kind;
    public final MutableState hasMoved;
    public final MutableState pathBuilder;
    public final MutableState pathLog;
    /**
     * Object because it holds the PointerInputScope for kind 0 and a MutableState for kind 1; each
     * branch casts it to the type that its constructor stored.
     */
    public final Object size;

    public PathLineAction(PointerInputScope size, MutableState hasMoved, MutableState pathBuilder, MutableState pathLog) {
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
                PointerInputChange pointer = (PointerInputChange) p1;
                if (Offset.getX(Pointer.position(pointer)) >= 0.0F) {
                    long position = Pointer.position(pointer);
                    float x = Offset.getX(position);
                    int width = (int) (IntSize.packedValue((PointerInputScope) this.size) >> 32);
                    if (x <= width && Offset.getY(position) >= 0.0F && Offset.getY(position) <= ((int) (IntSize.packedValue((PointerInputScope) this.size) & 0xFFFFFFFFL))) {
                        pointer.consume();
                        // Once hasMoved has been cleared, the next in-bounds point opens a new
                        // subpath. A change at (-5, 10) clears the flag, and a following one at
                        // (20, 10) logs "moveTo,20.0,10.0;lineTo,20.0,10.0;".
                        if (!(Boolean) this.hasMoved.getValue()) {
                            ((AndroidPath) this.pathBuilder.getValue()).getInternalPath().moveTo(Offset.getX(position), Offset.getY(position));
                            ((StringBuilder) this.pathLog.getValue()).append("moveTo," + Offset.getX(position) + "," + Offset.getY(position) + ";");
                        }
                        ((AndroidPath) this.pathBuilder.getValue()).lineTo(Offset.getX(position), Offset.getY(position));
                        ((StringBuilder) this.pathLog.getValue()).append("lineTo," + Offset.getX(position) + "," + Offset.getY(position) + ";");
                        // Replace the path state with a fresh copy of the current path.
                        Path newPath = AndroidPath_androidKt.Path();
                        // Copies the path that was just mutated in place into newPath, so the
                        // state receives a different object from the one it already held.
                        PathBuilder.addPath(newPath, (Path) this.pathBuilder.getValue());
                        this.pathBuilder.setValue(newPath);
                        this.hasMoved.setValue(Boolean.TRUE);
                    } else {
                        this.hasMoved.setValue(Boolean.FALSE);
                    }
                } else {
                    this.hasMoved.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // The Integer argument is unboxed only for its cast. The Composer from the first
                // argument is forwarded with fixed changed flags.
                NoteScreenUtils.NoteDetailsContent(this.hasMoved, this.pathBuilder, this.pathLog, (MutableState) this.size, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(3511));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * flags is ignored, and this constructor always sets kind 1.
     */
    public PathLineAction(MutableState hasMoved, MutableState pathBuilder, MutableState pathLog, MutableState size, int flags) {
        this.kind = 1;
        this.hasMoved = hasMoved;
        this.pathBuilder = pathBuilder;
        this.pathLog = pathLog;
        this.size = size;
    }
}
