package app.notes.ui;

import P.X_2;

import app.notes.templates.TemplateComposables;

public final class IntParamContent implements V4.e_2 {
    public final int value;
    public final X_2 state;
    public final int flags;

    public IntParamContent(int value, int flags, X_2 state) {
        this.value = value;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on, so flags 2 gives 3.
        int changed = P.d_2.U(flags | 1);
        TemplateComposables.showTemplate(value, state, composer, changed);
        return I4.A_2.a;
    }
}
