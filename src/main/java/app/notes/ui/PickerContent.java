package app.notes.ui;

import M.T_2;

import P.S0_2;
import P.X_2;

/**
 * Button whose click runs a SavePasswordAction; its label is PickerLambdaHolder.lambda1.
 */
public final class PickerContent implements V4.e_2 {
    public final X_2 state1;
    public final g0.g_2 focusManager;
    public final l5.e_2 scope;
    public final X_2 state2;
    public final X_2 state3;
    public final X_2 state4;
    public final X_2 state5;

    public PickerContent(X_2 state1, X_2 state2, X_2 state3, X_2 state4, X_2 state5, g0.g_2 focusManager, l5.e_2 scope) {
        this.state1 = state1;
        this.focusManager = focusManager;
        this.scope = scope;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            composer.T(529040802);
            // Only state1, focusManager and scope are checked, so replacing state2 to state5 keeps
            // the earlier action.
            boolean changed = composer.f(this.state1) | composer.h(this.focusManager);
            l5.e_2 scope = this.scope;
            boolean changedScope = changed | composer.h(scope);
            Object cached = composer.J();
            if (changedScope || cached == P.l_2.a) {
                X_2 state5 = this.state5;
                X_2 state1 = this.state1;
                X_2 state2 = this.state2;
                X_2 state3 = this.state3;
                X_2 state4 = this.state4;
                g0.g_2 focusManager = this.focusManager;
                // state1 is passed fifth, after state2 to state5.
                cached = new SavePasswordAction(state2, state3, state4, state5, state1, focusManager, scope);
                composer.d0(cached);
            }
            V4.a_2 onClick = (V4.a_2) cached;
            // Closes the T(529040802) opened above, whichever way the check went.
            composer.p(false);
            y.H_2 colors = M.k_2.a;
            S0_2 contentColor = M.B_2.a;
            T_2.e(onClick, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, PickerLambdaHolder.lambda1, composer, 805306368);
        }
        return I4.A_2.a;
    }
}
