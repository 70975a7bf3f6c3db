/*
 * Composable button body whose click runs a PasswordChangeAction built from seven MutableStates, a
 * FocusManager and a CoroutineScope. The action is remembered in the composer and rebuilt only on
 * first composition or when state1, focusManager or scope changes, so recompositions reuse one
 * click handler. The label is ComposableLambdaHolder.lambda1, and both button colours come from
 * onPrimary of the current colour scheme.
 */
package app.notes.ui;

import material.ThemeColors;
import material.TextButtons;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.ColorScheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DateTimeFieldContent implements Function2 {
    public final MutableState state1;
    public final FocusManager focusManager;
    public final CoroutineScope scope;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;
    public final MutableState state7;

    public DateTimeFieldContent(MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, FocusManager focusManager, CoroutineScope scope) {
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
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2 and the composer is skipping, the button from the last
        // pass is reused unchanged.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-983868277);
            // changed() compares state1 by equality, while changedInstance() compares focusManager
            // and scope by reference. Using | keeps all three checks running, so the slot reads
            // stay in order.
            boolean changed = composer.changed(this.state1) | composer.changedInstance(this.focusManager);
            CoroutineScope scope = this.scope;
            boolean changedScope = changed | composer.changedInstance(scope);
            Object cached = composer.rememberedValue();
            // Rebuilt when a check returns true or rememberedValue() returns the Empty marker.
            if (changedScope || cached == Composer.Companion.getEmpty()) {
                MutableState state1 = this.state1;
                FocusManager focusManager = this.focusManager;
                MutableState state2 = this.state2;
                MutableState state3 = this.state3;
                MutableState state4 = this.state4;
                MutableState state5 = this.state5;
                MutableState state6 = this.state6;
                MutableState state7 = this.state7;
                // Arguments are reordered: state2 to state6 come first, then state1, then state7.
                // Only state1, focusManager and scope are checked, so passing other objects for
                // state2 to state7 while those three stay equal keeps the earlier action.
                cached = new PasswordChangeAction(state2, state3, state4, state5, state6, state1, state7, focusManager, scope);
                composer.updateRememberedValue(cached);
            }
            // The slot only ever receives a PasswordChangeAction, so the Function0 cast holds.
            Function0 onClick = (Function0) cached;
            // Closes the startReplaceGroup(-983868277) opened above, whichever way the check went.
            composer.endReplaceGroup();
            ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
            // Both colour arguments take the same onPrimary value read through LocalColorScheme.
            ButtonKt.TextButton(onClick, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) ComposableLambdaHolder.lambda1, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
