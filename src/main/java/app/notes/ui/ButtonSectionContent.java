package app.notes.ui;

import M.T_2;

import P.Q_2;
import P.S0_2;
import P.X_2;

/**
 * Button that runs onClick and then clears state. Kind 0 and every other value differ only in
 * their keys and in the kind numbers passed on.
 */
public final class ButtonSectionContent implements V4.e_2 {
    public final int kind;
    public final V4.a_2 onClick;
    public final X_2 state;
    public final String text;

    public ButtonSectionContent(V4.a_2 onClick, X_2 state, String text, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        I4.A_2 unit = I4.A_2.a;
        String text = this.text;
        Q_2 empty = P.l_2.a;
        X_2 state = this.state;
        V4.a_2 onClick = this.onClick;
        switch (kind) {
            case 0:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        composer.T(-1620912883);
                        // The cached ResetOnInvoke depends only on onClick and state. text goes
                        // into a new SlotContent on every pass, so it is never stale.
                        boolean changed = composer.f(onClick) | composer.f(state);
                        Object cached = composer.J();
                        if (changed || cached == empty) {
                            // The ResetOnInvoke kind matches this branch: 0 here and 1 in the
                            // default branch.
                            cached = new ResetOnInvoke(onClick, state, 0);
                            composer.d0(cached);
                        }
                        V4.a_2 action = (V4.a_2) cached;
                        composer.p(false);
                        y.H_2 colors = M.k_2.a;
                        S0_2 contentColor = M.B_2.a;
                        // This branch uses label key 957425757 and SlotContent kind 0; the other
                        // branch uses 85015195 and 1.
                        T_2.e(action, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, X.f_2.b(957425757, new SlotContent(0, text), composer), composer, 805306368);
                    }
                    return unit;
                }
            default:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        composer.T(-1620885014);
                        boolean changed = composer.f(onClick) | composer.f(state);
                        Object cached = composer.J();
                        if (changed || cached == empty) {
                            cached = new ResetOnInvoke(onClick, state, 1);
                            composer.d0(cached);
                        }
                        V4.a_2 action = (V4.a_2) cached;
                        composer.p(false);
                        y.H_2 colors = M.k_2.a;
                        S0_2 contentColor = M.B_2.a;
                        T_2.e(action, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, X.f_2.b(85015195, new SlotContent(1, text), composer), composer, 805306368);
                    }
                    return unit;
                }
        }
    }
}
