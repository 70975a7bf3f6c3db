/*
 * Click action that marks flagState true and then writes the colour captured at construction,
 * boxed as Color, into colorState. The colour is fixed when the action is built, so every click
 * writes the same value.
 */
package app.notes.editor;

import kotlin.jvm.functions.Function0;
import graphics.Color;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetAction implements Function0 {
    public final MutableState flagState;
    public final MutableState colorState;
    public final long color;

    @Override
    public final Object invoke() {
        this.flagState.setValue(Boolean.TRUE);
        this.colorState.setValue(Color.box(this.color));
        return Unit.INSTANCE;
    }

    public ResetAction(MutableState flagState, MutableState colorState, long color) {
        this.flagState = flagState;
        this.colorState = colorState;
        this.color = color;
    }
}
