/*
 * Makes one of eight preset colors current, chosen by kind. Each call writes the color to
 * colorState, copies it into colorSnapshot and sets flagState to false. Kinds 0 to 6 select
 * presetColor0 to presetColor6, and every other kind selects presetColor7, including negative
 * ones. All three states come from the caller, so the change shows wherever they are read.
 */
package app.notes.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import graphics.Color;
import androidx.compose.runtime.MutableState;

public final class ResetColorAction implements Function0 {
    public final int kind;
    public final MutableState colorState;
    public final MutableState colorSnapshot;
    public final MutableState flagState;

    /**
     * kind is stored as given and is not range-checked; values outside 0 to 6 all fall through to
     * the last preset.
     */
    public ResetColorAction(MutableState colorState, MutableState colorSnapshot, MutableState flagState, int kind) {
        this.kind = kind;
        this.colorState = colorState;
        this.colorSnapshot = colorSnapshot;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.colorState.setValue(Color.box(Color.presetColor0));
                // This read comes after the write above, so the snapshot receives the color just
                // chosen; if the two lines were swapped, the snapshot would keep the previous
                // color.
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                this.colorState.setValue(Color.box(Color.presetColor1));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                this.colorState.setValue(Color.box(Color.presetColor2));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 3: {
                this.colorState.setValue(Color.box(Color.presetColor3));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 4: {
                this.colorState.setValue(Color.box(Color.presetColor4));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 5: {
                this.colorState.setValue(Color.box(Color.presetColor5));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 6: {
                this.colorState.setValue(Color.box(Color.presetColor6));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            // Reached by kind 7 and by any value outside 0 to 6, such as 42 or -1.
            default: {
                this.colorState.setValue(Color.box(Color.presetColor7));
                this.colorSnapshot.setValue(this.colorState.getValue());
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
