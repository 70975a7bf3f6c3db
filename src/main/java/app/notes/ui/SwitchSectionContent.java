package app.notes.ui;

import M.N_2;
import M.T_2;

import P.Q_2;
import P.S0_2;
import P.X_2;

import app.notes.editor.SetFlagAction;

/**
 * kind selects one of eight bodies. Kinds 0, 3, 5 and every value outside 0 to 6 draw a button
 * whose click runs SetFlagAction. Kinds 1, 2, 4 and 6 draw one of two images chosen by state.
 */
public final class SwitchSectionContent implements V4.e_2 {
    public final int kind;
    public final X_2 state;

    public SwitchSectionContent(X_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read once here and shared by all branches.
        Q_2 empty = P.l_2.a;
        I4.A_2 unit = I4.A_2.a;
        X_2 state = this.state;
        switch (this.kind) {
            case 0:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    // Every branch follows the same rule: when the low two bits equal 2 and A() is
                    // true, only O() is called.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        // The cached action depends only on state. The flag code 17 is fixed for
                        // this kind, so it is never checked.
                        composer.T(-983761131);
                        boolean changed = composer.f(state);
                        Object cached = composer.J();
                        // Rebuilt when the state check returns true or J() returns the P.l_2.a
                        // marker.
                        if (changed || cached == empty) {
                            cached = new SetFlagAction(state, 17);
                            composer.d0(cached);
                        }
                        V4.a_2 onClick = (V4.a_2) cached;
                        // Each T call in this class is matched by p(false) on the same path.
                        composer.p(false);
                        y.H_2 colors = M.k_2.a;
                        S0_2 contentColor = M.B_2.a;
                        // Kind 0 labels its button with ComposableLambdaHolder.lambda2. Kinds 3, 5
                        // and the default use the second value of the Picker, Switch and Toggle
                        // holders.
                        T_2.e(onClick, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, ComposableLambdaHolder.lambda2, composer, 805306368);
                    }
                    return unit;
                }
            case 1:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        n0.b_2 painter;
                        // state must hold a non-null Boolean, because unboxing null throws
                        // NullPointerException.
                        if ((Boolean) state.getValue()) {
                            // Each image kind uses its own pair of T keys, even though all four
                            // choose between the same two resource ids.
                            composer.T(-558516435);
                            painter = G5.d_2.C(2131099806, composer);
                            composer.p(false);
                        } else {
                            composer.T(-558306007);
                            painter = G5.d_2.C(2131099800, composer);
                            composer.p(false);
                        }
                        N_2.a(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 2:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        n0.b_2 painter;
                        if ((Boolean) state.getValue()) {
                            composer.T(-552542611);
                            painter = G5.d_2.C(2131099806, composer);
                            composer.p(false);
                        } else {
                            composer.T(-552332183);
                            painter = G5.d_2.C(2131099800, composer);
                            composer.p(false);
                        }
                        N_2.a(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 3:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        composer.T(529132417);
                        boolean changed = composer.f(state);
                        Object cached = composer.J();
                        if (changed || cached == empty) {
                            // Each button kind passes a distinct code: 17, 22, 25 and 28 for kinds
                            // 0, 3, 5 and the default.
                            cached = new SetFlagAction(state, 22);
                            composer.d0(cached);
                        }
                        V4.a_2 onClick = (V4.a_2) cached;
                        composer.p(false);
                        y.H_2 colors = M.k_2.a;
                        S0_2 contentColor = M.B_2.a;
                        T_2.e(onClick, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, PickerLambdaHolder.lambda2, composer, 805306368);
                    }
                    return unit;
                }
            case 4:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        n0.b_2 painter;
                        if ((Boolean) state.getValue()) {
                            composer.T(1043077025);
                            painter = G5.d_2.C(2131099806, composer);
                            composer.p(false);
                        } else {
                            composer.T(1043287453);
                            painter = G5.d_2.C(2131099800, composer);
                            composer.p(false);
                        }
                        N_2.a(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 5:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        composer.T(-336388740);
                        boolean changed = composer.f(state);
                        Object cached = composer.J();
                        if (changed || cached == empty) {
                            cached = new SetFlagAction(state, 25);
                            composer.d0(cached);
                        }
                        V4.a_2 onClick = (V4.a_2) cached;
                        composer.p(false);
                        y.H_2 colors = M.k_2.a;
                        S0_2 contentColor = M.B_2.a;
                        T_2.e(onClick, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, SwitchLambdaHolder.lambda2, composer, 805306368);
                    }
                    return unit;
                }
            case 6:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        n0.b_2 painter;
                        if ((Boolean) state.getValue()) {
                            composer.T(1121915621);
                            painter = G5.d_2.C(2131099806, composer);
                            composer.p(false);
                        } else {
                            composer.T(1122126049);
                            painter = G5.d_2.C(2131099800, composer);
                            composer.p(false);
                        }
                        N_2.a(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Reached for kind 7 and for any value below 0 or above 7.
            default:
                {
                    P.p_2 composer = (P.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.O();
                    } else {
                        composer.T(289864598);
                        boolean changed = composer.f(state);
                        Object cached = composer.J();
                        if (changed || cached == empty) {
                            cached = new SetFlagAction(state, 28);
                            composer.d0(cached);
                        }
                        V4.a_2 onClick = (V4.a_2) cached;
                        composer.p(false);
                        y.H_2 colors = M.k_2.a;
                        S0_2 contentColor = M.B_2.a;
                        T_2.e(onClick, null, false, null, M.k_2.a(((M.z_2) composer.k(contentColor)).b, ((M.z_2) composer.k(contentColor)).b, composer), null, ToggleLambdaHolder.lambda2, composer, 805306368);
                    }
                    return unit;
                }
        }
    }
}
