/*
 * Composable body that shows one of two tinted icons depending on visibleState. When it is true, a
 * plain icon is drawn. When it is false, a different icon is drawn and made clickable with a
 * themed ripple. Its click handler is a NoteActionTask built from enabledState, the focus manager,
 * the scope and the list state, and it is remembered across recompositions.
 */
package app.notes.editor;

import foundation.Clickables;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.focus.FocusManager;
import foundation.InteractionHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.TintFilter;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.IndicationNodeFactory;
import material.Ripples;
import material.ThemeColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchContent implements Function2 {
    public final MutableState visibleState;
    public final MutableState enabledState;
    public final FocusManager store;
    public final CoroutineScope scope;
    public final LazyListState listState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean the caller reports no changed inputs. If the composer can
        // also skip, the whole body is skipped and the previous output is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading visibleState during composition records the read, so a change to it
            // recomposes this body and switches branch.
            boolean booleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
            if (booleanValue) {
                // Each branch has its own replace-group key, so the remembered slots of one branch
                // are not reused by the other when visibleState flips.
                composer.startReplaceGroup(2120278062);
                Painter painter = PainterResources_androidKt.painterResource(2131099802, composer, 0);
                long tint = ThemeColors.iconColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                ImageKt.Image(painter, null, null, null, null, 0.0f, TintFilter.tint(tint), composer, 48, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2120751959);
                Modifier.Companion emptyModifier = Modifier.Companion;
                composer.startReplaceGroup(1730985603);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The interaction source is obtained through InteractionHelpers.rememberSource
                // only when the slot holds the composer's empty marker. Otherwise the stored
                // source is reused, so the ripple keeps its state across recompositions.
                MutableInteractionSource interactionState = (MutableInteractionSource) (remembered == empty ? InteractionHelpers.rememberSource(composer) : remembered);
                composer.endReplaceGroup();
                CompositionLocal localColors = ColorSchemeKt.getLocalColorScheme();
                // The ripple colour comes from the icon colour of the current colour scheme. That
                // scheme is read again below for the tint.
                IndicationNodeFactory ripple = Ripples.create(false, 15, ThemeColors.iconColor((ColorScheme) composer.consume(localColors)));
                composer.startReplaceGroup(1730994398);
                boolean changed = composer.changed(this.enabledState);
                boolean changed2 = changed | composer.changedInstance(this.store);
                boolean changed3 = changed2 | composer.changedInstance(this.scope);
                // changed compares the state holders by equality, and changedInstance compares the
                // manager and scope by identity. If any of them differs, a new handler is built so
                // the click uses the current collaborators.
                boolean changed4 = changed3 | composer.changed(this.listState);
                Object action = composer.rememberedValue();
                // On first composition the slot holds the empty marker, so the handler is created
                // then as well.
                if (changed4 || action == empty) {
                    action = new NoteActionTask(this.enabledState, this.store, this.scope, this.listState);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                composer.endReplaceGroup();
                Modifier clickable = Clickables.clickable(emptyModifier, interactionState, ripple, false, null, onClick, 28);
                Painter painter = PainterResources_androidKt.painterResource(2131099803, composer, 0);
                long tint = ThemeColors.iconColor((ColorScheme) composer.consume(localColors));
                ImageKt.Image(painter, null, clickable, null, null, 0.0f, TintFilter.tint(tint), composer, 48, 56);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    public SwitchContent(MutableState visibleState, MutableState enabledState, FocusManager store, CoroutineScope scope, LazyListState listState) {
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.store = store;
        this.scope = scope;
        this.listState = listState;
    }
}
