/*
 * Applies one fixed effect, chosen by kind, to a single shared boolean MutableState. Kinds 3 and 7
 * to 13 set it true. Kinds 18, 19, 23 and 26 invert it. Every other kind sets it false, including
 * 29 and above and negative ones. Only Unit is returned, so callers see the result through the
 * state.
 */
package app.notes.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetFlagAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    /**
     * s is kept as flagState and i as kind. The kind is fixed for the object's lifetime, so each
     * different effect needs its own instance.
     */
    public SetFlagAction(MutableState s, int i) {
        this.kind = i;
        this.flagState = s;
    }

    @Override
    public final Object invoke() {
        // Setting true or false gives the same result however often it repeats, so only the
        // inverting kinds depend on the value the state already holds.
        switch (this.kind) {
            case 0: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 3: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 4: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 5: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 6: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 7: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 8: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 9: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 10: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 11: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 12: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 13: {
                this.flagState.setValue(Boolean.TRUE);
                break;
            }
            case 14: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 15: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 16: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 17: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 18: {
                MutableState state = this.flagState;
                // Inverting reads the current value before writing, so the state must already hold
                // a non-null Boolean. true becomes false and false becomes true, and two calls in
                // a row restore the starting value.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 19: {
                MutableState state = this.flagState;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 20: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 21: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 22: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 23: {
                MutableState state = this.flagState;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 24: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 25: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 26: {
                MutableState state = this.flagState;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            case 27: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 28: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            // Reached by kind 29 and above and by negative kinds, all of which clear the flag.
            default: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
