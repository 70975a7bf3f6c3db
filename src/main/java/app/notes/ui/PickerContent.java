/*
 * Composable button body whose click runs a SavePasswordAction built from five MutableStates, a
 * FocusManager and a CoroutineScope, with PickerLambdaHolder.lambda1 as its label. The action is
 * remembered and rebuilt only on first composition or when state1, focusManager or scope changes.
 * Both button colours use onPrimary from the current colour scheme.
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

public final class PickerContent implements Function2 {
    public final MutableState state1;
    public final FocusManager focusManager;
    public final CoroutineScope scope;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;

    public PickerContent(MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, FocusManager focusManager, CoroutineScope scope) {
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
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2 and the composer is skipping, nothing is recomposed and
        // the existing button remains.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(529040802);
            // changed() compares state1 by equality and changedInstance() compares by reference; |
            // keeps every check running so the slot reads stay aligned.
            boolean changed = composer.changed(this.state1) | composer.changedInstance(this.focusManager);
            CoroutineScope scope = this.scope;
            boolean changedScope = changed | composer.changedInstance(scope);
            Object cached = composer.rememberedValue();
            // Empty marks a slot never written, so the action is also built on first composition.
            if (changedScope || cached == Composer.Companion.getEmpty()) {
                MutableState state5 = this.state5;
                MutableState state1 = this.state1;
                MutableState state2 = this.state2;
                MutableState state3 = this.state3;
                MutableState state4 = this.state4;
                FocusManager focusManager = this.focusManager;
                // SavePasswordAction receives state2, state3, state4 and state5 before state1.
                // None of state2 to state5 is a checked key, so new objects for them alone do not
                // rebuild the action.
                cached = new SavePasswordAction(state2, state3, state4, state5, state1, focusManager, scope);
                composer.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            // Closes the startReplaceGroup(529040802) opened above, whichever way the check went.
            composer.endReplaceGroup();
            ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
            ButtonKt.TextButton(onClick, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) PickerLambdaHolder.lambda1, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
