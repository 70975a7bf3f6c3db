/*
 * Composable body for a text button whose click first runs onClick and then sets state to false.
 * It comes in two variants selected by kind, which differ only in their group and lambda keys and
 * in the kind handed to ResetOnInvoke and SlotContent. The ResetOnInvoke is remembered in the
 * composer and rebuilt only on first composition or when onClick or state changes, so
 * recompositions keep the same click handler. The label is a remembered lambda around SlotContent
 * carrying the text, and both button colours use onPrimary from the current colour scheme.
 */
package app.notes.ui;

import material.ThemeColors;
import material.TextButtons;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class ButtonSectionContent implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final MutableState state;
    public final String text;

    public ButtonSectionContent(Function0 onClick, MutableState state, String text, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        // rememberedValue() returns this Empty marker for a slot that has never been written, so
        // comparing against it detects first composition.
        Object empty = Composer.Companion.getEmpty();
        MutableState state = this.state;
        Function0 onClick = this.onClick;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits equal 2 and the composer is skipping, the whole body
                    // is skipped and the button from the last pass stays as it was.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1620912883);
                        // Uses | rather than || so both changed() calls run on every pass and the
                        // composer reads its slots in the same order each time.
                        boolean changed = composer.changed(onClick) | composer.changed(state);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            // ResetOnInvoke runs onClick before it clears state, so the caller's
                            // action sees the state still set.
                            cached = new ResetOnInvoke(onClick, state, 0);
                            composer.updateRememberedValue(cached);
                        }
                        // The slot only ever receives a ResetOnInvoke, so this cast holds.
                        Function0 action = (Function0) cached;
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
                        // The label lambda key differs from the other branch's key, so each
                        // variant keeps its own remembered SlotContent lambda. Both colour
                        // arguments read the same onPrimary value.
                        ButtonKt.TextButton(action, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(957425757, true, new SlotContent(0, text), composer, 54), composer, 805306368, 494);
                    }
                    return unit;
                }
            // Handles kind 1 and every other value with the same steps as kind 0, using its own
            // group key, lambda key and kind 1 for ResetOnInvoke and SlotContent.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1620885014);
                        boolean changed = composer.changed(onClick) | composer.changed(state);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new ResetOnInvoke(onClick, state, 1);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 action = (Function0) cached;
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
                        ButtonKt.TextButton(action, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(85015195, true, new SlotContent(1, text), composer, 54), composer, 805306368, 494);
                    }
                    return unit;
                }
        }
    }
}
