package app.notes.ui;

import P.X_2;

/**
 * Runs action first, then sets state to false, so if action throws, state keeps its value. Both
 * kinds behave the same.
 */
public final class ResetOnInvoke implements V4.a_2 {
    public final int kind;
    public final V4.a_2 action;
    public final X_2 state;

    public ResetOnInvoke(V4.a_2 action, X_2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    action.invoke();
                    Boolean falseValue = Boolean.FALSE;
                    state.setValue(falseValue);
                    return I4.A_2.a;
                }
            default:
                {
                    action.invoke();
                    Boolean falseValue = Boolean.FALSE;
                    state.setValue(falseValue);
                    return I4.A_2.a;
                }
        }
    }
}
