/*
 * Click handler that runs the wrapped action and then sets the MutableState to false;
 * ButtonSectionContent remembers one per button.
 */
package app.notes.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOnInvoke implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ResetOnInvoke(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The action runs first, so if it throws, the state is left unchanged.
                    action.invoke();
                    Boolean falseValue = Boolean.FALSE;
                    state.setValue(falseValue);
                    return Unit.INSTANCE;
                }
            // Kind 1 and all other values repeat the kind 0 steps exactly.
            default:
                {
                    action.invoke();
                    Boolean falseValue = Boolean.FALSE;
                    state.setValue(falseValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
