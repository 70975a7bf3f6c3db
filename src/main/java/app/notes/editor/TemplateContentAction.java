/*
 * Composition callback that redraws TemplateContent with the item scope, index, template, focus
 * manager, coroutine scope and three states captured at construction. The Composer comes in as the
 * first argument. The second argument, an Integer, is only unboxed, and its value is not used.
 */
package app.notes.editor;

import com.valrarix.mynotes.domain.models.NoteTemplateData;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import templates.TemplateComposables;

public final class TemplateContentAction implements Function2 {
    public final androidx.compose.foundation.lazy.LazyItemScope lazyState;
    public final int index;
    public final NoteTemplateData template;
    public final FocusManager saver;
    public final CoroutineScope scope;
    public final MutableState textState;
    public final MutableState drawState;
    public final MutableState pageState;
    public final int flags;

    public TemplateContentAction(androidx.compose.foundation.lazy.LazyItemScope lazyState, int index, NoteTemplateData template, FocusManager saver, CoroutineScope scope, MutableState textState, MutableState drawState, MutableState pageState, int flags) {
        this.lazyState = lazyState;
        this.index = index;
        this.template = template;
        this.saver = saver;
        this.scope = scope;
        this.textState = textState;
        this.drawState = drawState;
        this.pageState = pageState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The lowest bit is set on top of the stored flags before they pass through
        // updateChangedFlags; for example, stored flags 6 become 7, and 7 stays 7.
        TemplateComposables.TemplateContent(this.lazyState, this.index, this.template, this.saver, this.scope, this.textState, this.drawState, this.pageState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
