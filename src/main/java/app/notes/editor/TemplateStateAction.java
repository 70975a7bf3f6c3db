/*
 * Composition callback that redraws TemplateStateSection from the values captured at construction.
 * Each invoke passes the first twelve fields in declaration order. It then passes the Composer
 * from the first argument and the stored flags with the lowest bit set. The Integer second
 * argument is only unboxed, and its value is ignored.
 */
package app.notes.editor;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import templates.TemplateComposables;

public final class TemplateStateAction implements Function2 {
    public final androidx.compose.foundation.lazy.LazyItemScope lazyState;
    public final int index;
    public final MutableState state;
    public final float strokeWidth;
    public final PagerState strokeStyle;
    public final FocusManager saver;
    public final CoroutineScope scope;
    /**
     * The same list object is passed on each time rather than a copy, so changes made to it
     * elsewhere show up on the next composition.
     */
    public final ArrayList items;
    public final MutableState visibleState;
    public final MutableState enabledState;
    public final MutableState pressedState;
    public final MutableState hoverState;
    public final int flags;

    public TemplateStateAction(androidx.compose.foundation.lazy.LazyItemScope lazyState, int index, MutableState state, float strokeWidth, PagerState strokeStyle, FocusManager saver, CoroutineScope scope, ArrayList items, MutableState visibleState, MutableState enabledState, MutableState pressedState, MutableState hoverState, int flags) {
        this.lazyState = lazyState;
        this.index = index;
        this.state = state;
        this.strokeWidth = strokeWidth;
        this.strokeStyle = strokeStyle;
        this.saver = saver;
        this.scope = scope;
        this.items = items;
        this.visibleState = visibleState;
        this.enabledState = enabledState;
        this.pressedState = pressedState;
        this.hoverState = hoverState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        MutableState state = this.state;
        PagerState strokeStyle = this.strokeStyle;
        FocusManager focusManager = this.saver;
        CoroutineScope scope = this.scope;
        ArrayList list2 = this.items;
        MutableState state2 = this.visibleState;
        MutableState state3 = this.enabledState;
        MutableState state4 = this.pressedState;
        MutableState state5 = this.hoverState;
        // flags | 1 sets the lowest bit; for example, stored flags 4 become 5 and 5 stays 5.
        TemplateComposables.TemplateStateSection(this.lazyState, this.index, state, this.strokeWidth, strokeStyle, focusManager, scope, list2, state2, state3, state4, state5, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
