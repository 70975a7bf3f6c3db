package app.notes.editor;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.ui.notes.NoteScreens;
import focus.FocusManager;
import foundation.InteractionHelpers;
import functions.Function0;
import functions.Function2;
import graphics.BlendColorFilters;
import graphics.PathFactory;
import graphics.TintFilter;
import interaction.InteractionState;
import lang.Unit;
import lists.ListScrollState;
import material.RippleEffect;
import material.Ripples;
import material.ThemeColors;
import material.ThemeLocals;
import modifiers.EmptyModifier;
import modifiers.UiModifier;
import painters.IconPainter;
import runtime.Composer2;
import runtime.ComposerSlots;
import runtime.CompositionLocal;
import runtime.EmptyValue;
import runtime.MutableState;
import scopes.CoroutineScope;
import uiutil.UiHelpers;

/**
 * Composable body that shows one of two icons depending on visibleState. Only the icon drawn while
 * visibleState is false is clickable.
 */
public final class SwitchContent implements Function2 {
    public final MutableState visibleState;
    public final MutableState enabledState;
    public final FocusManager store;
    public final CoroutineScope scope;
    public final ListScrollState listState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        // When the low two bits equal 2 and the composer is skipping, the previous output is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean booleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
            BlendColorFilters blendFilters = BlendColorFilters.INSTANCE;
            if (booleanValue) {
                // Each branch opens its own group with a distinct key. Flipping visibleState then
                // swaps the subtree instead of reusing the other branch's slots.
                composer.startReplaceGroup(2120278062);
                IconPainter painter = UiHelpers.painterResource(2131099802, composer);
                long tint = ((ThemeColors) composer.consume(ThemeLocals.localColors)).iconColor;
                // On API 29 and up the filter comes from blendFilters.create. Older devices get a
                // PorterDuffColorFilter built from the ARGB value, with the same mode 5.
                NoteScreens.showLinkedImage(painter, null, null, null, null, 0.0f, new TintFilter(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendFilters.create(tint, 5) : new PorterDuffColorFilter(PathFactory.toArgb(tint), PathFactory.toPorterDuffMode(5))), composer, 48, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2120751959);
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                composer.startReplaceGroup(1730985603);
                Object remembered = composer.rememberedValue();
                EmptyValue empty = ComposerSlots.EMPTY;
                // The interaction source is read from the slot. A new one is requested only while
                // the slot still holds EMPTY.
                InteractionState interactionState = (InteractionState) (remembered == empty ? InteractionHelpers.rememberSource(composer) : remembered);
                composer.endGroup(false);
                CompositionLocal localColors = ThemeLocals.localColors;
                RippleEffect ripple = Ripples.create(false, 15, ((ThemeColors) composer.consume(localColors)).iconColor);
                composer.startReplaceGroup(1730994398);
                // The non-short-circuit | makes every changed call run on each pass. The click
                // action is rebuilt when any of the four captured inputs differs or the slot is
                // empty.
                boolean changed = composer.changed(this.enabledState);
                boolean changed2 = changed | composer.changedInstance(this.store);
                boolean changed3 = changed2 | composer.changedInstance(this.scope);
                boolean changed4 = changed3 | composer.changed(this.listState);
                Object action = composer.rememberedValue();
                if (changed4 || action == empty) {
                    action = new NoteActionTask(this.enabledState, this.store, this.scope, this.listState);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                composer.endGroup(false);
                UiModifier clickable = androidx.compose.foundation.a_2.e(emptyModifier, interactionState, ripple, false, null, onClick, 28);
                IconPainter painter = UiHelpers.painterResource(2131099803, composer);
                long tint = ((ThemeColors) composer.consume(localColors)).iconColor;
                // Same tint logic as the visible branch, but this icon gets the clickable
                // modifier.
                NoteScreens.showLinkedImage(painter, null, clickable, null, null, 0.0f, new TintFilter(tint, 5, Build.VERSION.SDK_INT >= 29 ? blendFilters.create(tint, 5) : new PorterDuffColorFilter(PathFactory.toArgb(tint), PathFactory.toPorterDuffMode(5))), composer, 48, 56);
                composer.endGroup(false);
            }
        }
        return Unit.INSTANCE;
    }

    public SwitchContent(MutableState visibleState, MutableState enabledState, FocusManager store, CoroutineScope scope, ListScrollState listState) {
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.store = store;
        this.scope = scope;
        this.listState = listState;
    }
}
