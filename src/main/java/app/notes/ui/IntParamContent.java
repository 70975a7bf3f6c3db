/*
 * Composable wrapper that forwards the stored int value and MutableState to
 * TemplateComposables.showTemplate.
 */
package app.notes.ui;

import androidx.compose.runtime.MutableState;

import app.notes.templates.TemplateComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class IntParamContent implements Function2 {
    public final int value;
    public final MutableState state;
    public final int flags;

    public IntParamContent(int value, int flags, MutableState state) {
        this.value = value;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of flags is set before updateChangedFlags, so flags 0 becomes 1 and flags 6
        // becomes 7. The caller's changed argument is only unboxed and otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TemplateComposables.showTemplate(value, state, composer, changed);
        return Unit.INSTANCE;
    }
}
