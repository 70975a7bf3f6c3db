package app.notes.editor;

import com.valrarix.mynotes.domain.models.NoteTemplateData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import templates.TemplateComposables;
import views.TemplateView;

/**
 * Kinds 0 to 2 compose the title, body or action section of a NoteTemplateData. Kind 3 composes
 * ColorSection from a MutableLongState. template is Object because it holds either.
 */
public final class TemplateAction implements Function2 {
    public final int kind;
    public final MutableState titleState;
    public final Object template;
    public final MutableState bodyState;

    /**
     * flags is ignored. kind must be 0 to 2 here, because any other value reaches the default
     * branch and the NoteTemplateData fails the MutableLongState cast.
     */
    public TemplateAction(NoteTemplateData template, MutableState titleState, MutableState bodyState, int flags, int kind) {
        this.kind = kind;
        this.template = template;
        this.titleState = titleState;
        this.bodyState = bodyState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // kind selects which section gets composed.
        switch (this.kind) {
            case 0: {
                TemplateComposables.TemplateTitleSection((NoteTemplateData) this.template, this.titleState, this.bodyState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                TemplateComposables.TemplateBodySection((NoteTemplateData) this.template, this.titleState, this.bodyState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                TemplateComposables.TemplateActionSection((NoteTemplateData) this.template, this.titleState, this.bodyState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Also reached by any out-of-range kind. It only works when template is a MutableLongState,
            // as set by the second constructor.
            default: {
                TemplateView.ColorSection(this.titleState, (MutableLongState) this.template, this.bodyState, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * flags is ignored. This constructor always sets kind 3 with a MutableLongState template.
     */
    public TemplateAction(MutableState titleState, MutableLongState template, MutableState bodyState, int flags) {
        this.kind = 3;
        this.titleState = titleState;
        this.template = template;
        this.bodyState = bodyState;
    }
}
