package app.notes.ui;

import M.T_2;

import P.S0_2;
import P.X_2;

/**
 * Button whose click runs a PasswordChangeAction built from the fields; its label is
 * ComposableLambdaHolder.lambda1.
 */
public final class DateTimeFieldContent implements V4.e_2 {
    public final X_2 state1;
    public final g0.g_2 focusManager;
    public final l5.e_2 scope;
    public final X_2 state2;
    public final X_2 state3;
    public final X_2 state4;
    public final X_2 state5;
    public final X_2 state6;
    public final X_2 state7;

    public DateTimeFieldContent(X_2 state1, X_2 state2, X_2 state3, X_2 state4, X_2 state5, X_2 state6, X_2 state7, g0.g_2 focusManager, l5.e_2 scope) {
        this.state1 = state1;
        this.focusManager = focusManager;
        this.scope = scope;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            composer.T(-983868277);
            // Only state1, focusManager and scope are checked, so a new state2 to state7 keeps the
            // earlier action with the old objects.
            boolean changed = composer.f(this.state1) | composer.h(this.focusManager);
            l5.e_2 scope = this.scope;
            boolean changedScope = changed | composer.h(scope);
            Object cached = composer.J();
            // Rebuilt when a check returns true or J() returns the P.l_2.a marker.
            if (changedScope || cached == P.l_2.a) {
                X_2 state1 = this.state1;
                g0.g_2 focusManager = this.focusManager;
                X_2 state2 = this.state2;
                X_2 state3 = this.state3;
                X_2 state4 = this.state4;
                X_2 state5 = this.state5;
                X_2 state6 = this.state6;
                X_2 state7 = this.state7;
                // The argument order differs from the fields: state1 goes sixth, after state2 to
                // state5.
                cached = new PasswordChangeAction(state2, state3, state4, state5, state6, state1, state7, focusManager, scope);
                composer.d0(cached);
            }
            V4.a_2 onClick = (V4.a_2) cached;
            // Closes the T(-983868277) opened above, whichever way the check went.
            composer.p(false);
            y.H_2 colors = M.k_2.a;
            S0_2 contentColor = M.B_2.a;
            // Both colour arguments take the same b value read through M.B_2.a.
            T_2.e(onClick, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, ComposableLambdaHolder.lambda1, composer, 805306368);
        }
        return I4.A_2.a;
    }
}
