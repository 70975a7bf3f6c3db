/*
 * Composable body that, depending on kind, draws either a text button that acts on a flag through
 * SetFlagAction or an icon whose image follows a Boolean MutableState. Kinds 0, 3, 5 and every
 * value outside 0 to 6 are buttons. Each remembers a SetFlagAction with its own number, rebuilt
 * only on first composition or when state changes, and takes its label from
 * ComposableLambdaHolder, PickerLambdaHolder, SwitchLambdaHolder or ToggleLambdaHolder. Kinds 1,
 * 2, 4 and 6 are icons that pick one of two painter resources from state's current value. Every
 * kind reads the one state field and follows the same skip rule.
 */
package app.notes.ui;

import material.ThemeColors;
import material.TextButtons;
import androidx.compose.material3.ColorSchemeKt;
import material.IconKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

import app.notes.editor.SetFlagAction;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SwitchSectionContent implements Function2 {
    public final int kind;
    public final MutableState state;

    public SwitchSectionContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // rememberedValue() returns this marker for a slot never written, so comparing against it
        // catches first composition in each button kind.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // The same MutableState is used as the cache key in button kinds and read as a Boolean in
        // icon kinds.
        MutableState state = this.state;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Every branch follows the same rule: when the low two bits equal 2 and getSkipping() is
                    // true, only skipToGroupEnd() is called.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-983761131);
                        // changed() compares state by equality with the value recorded on the last
                        // pass, so handing in a different MutableState rebuilds the action.
                        boolean changed = composer.changed(state);
                        Object cached = composer.rememberedValue();
                        // Rebuilt when the state check returns true or rememberedValue() returns the Empty
                        // marker.
                        if (changed || cached == empty) {
                            // Kind 0 hands SetFlagAction the number 17; kinds 3 and 5 and the
                            // default branch pass 22, 25 and 28.
                            cached = new SetFlagAction(state, 17);
                            composer.updateRememberedValue(cached);
                        }
                        // The slot only ever receives a SetFlagAction, so the cast holds.
                        Function0 onClick = (Function0) cached;
                        // Each startReplaceGroup call in this class is matched by endReplaceGroup() on the same path.
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
                        // The label is ComposableLambdaHolder.lambda2, the OPTION_1 wrapper, and
                        // both colour arguments use onPrimary from the current scheme.
                        ButtonKt.TextButton(onClick, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) ComposableLambdaHolder.lambda2, composer, 805306368, 494);
                    }
                    return unit;
                }
            // Kinds 1, 2, 4 and 6 draw icons rather than buttons and remember no action.
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Painter painter;
                        // state must hold a non-null Boolean; the value is unboxed, so null throws
                        // NullPointerException. True selects resource 2131099806 and false selects
                        // 2131099800.
                        if ((Boolean) state.getValue()) {
                            // Each image kind uses its own pair of group keys, even though all four
                            // choose between the same two resource ids.
                            composer.startReplaceGroup(-558516435);
                            painter = PainterResources_androidKt.painterResource(2131099806, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // Because the false branch has its own group key, flipping the Boolean
                            // swaps one group for the other instead of matching the painter slots
                            // of the other branch.
                            composer.startReplaceGroup(-558306007);
                            painter = PainterResources_androidKt.painterResource(2131099800, composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Either branch ends in the same icon call; only the painter differs.
                        IconKt.icon(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Kind 2 repeats kind 1 with its own group keys.
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Painter painter;
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(-552542611);
                            painter = PainterResources_androidKt.painterResource(2131099806, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-552332183);
                            painter = PainterResources_androidKt.painterResource(2131099800, composer, 0);
                            composer.endReplaceGroup();
                        }
                        IconKt.icon(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Kind 3 is a button like kind 0, with SetFlagAction number 22 and
            // PickerLambdaHolder.lambda2, the OPTION_3 wrapper, as its label.
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(529132417);
                        boolean changed = composer.changed(state);
                        Object cached = composer.rememberedValue();
                        // Each button kind opens its own replace group, so its action is cached
                        // separately from the other kinds.
                        if (changed || cached == empty) {
                            cached = new SetFlagAction(state, 22);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
                        ButtonKt.TextButton(onClick, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) PickerLambdaHolder.lambda2, composer, 805306368, 494);
                    }
                    return unit;
                }
            // Kind 4 repeats the icon steps with its own group keys.
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Painter painter;
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(1043077025);
                            painter = PainterResources_androidKt.painterResource(2131099806, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1043287453);
                            painter = PainterResources_androidKt.painterResource(2131099800, composer, 0);
                            composer.endReplaceGroup();
                        }
                        IconKt.icon(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Kind 5 is a button with SetFlagAction number 25 and SwitchLambdaHolder.lambda2, the
            // OPTION_5 wrapper, as its label.
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-336388740);
                        boolean changed = composer.changed(state);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new SetFlagAction(state, 25);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
                        ButtonKt.TextButton(onClick, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) SwitchLambdaHolder.lambda2, composer, 805306368, 494);
                    }
                    return unit;
                }
            // Kind 6 is the last icon kind and has its own group keys.
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Painter painter;
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(1121915621);
                            painter = PainterResources_androidKt.painterResource(2131099806, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1122126049);
                            painter = PainterResources_androidKt.painterResource(2131099800, composer, 0);
                            composer.endReplaceGroup();
                        }
                        IconKt.icon(painter, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            // Kind 7 and any value outside 0 to 6, negatives included, come here. It uses
            // SetFlagAction number 28 and ToggleLambdaHolder.lambda2, the OPTION_7 wrapper.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(289864598);
                        boolean changed = composer.changed(state);
                        Object cached = composer.rememberedValue();
                        if (changed || cached == empty) {
                            cached = new SetFlagAction(state, 28);
                            composer.updateRememberedValue(cached);
                        }
                        Function0 onClick = (Function0) cached;
                        composer.endReplaceGroup();
                        ProvidableCompositionLocal contentColor = ColorSchemeKt.getLocalColorScheme();
                        ButtonKt.TextButton(onClick, null, false, null, TextButtons.colors(ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), ThemeColors.onPrimary((ColorScheme) composer.consume(contentColor)), composer), null, null, null, null, (Function3) ToggleLambdaHolder.lambda2, composer, 805306368, 494);
                    }
                    return unit;
                }
        }
    }
}
