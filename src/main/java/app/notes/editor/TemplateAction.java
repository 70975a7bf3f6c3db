package app.notes.editor;

import com.valrarix.mynotes.domain.models.NoteTemplateData;
import core.Unit;
import functions.Function2;
import runtime.Composer2;
import runtime.ComposerKt;
import runtime.LongState;
import runtime.MutableState;
import templates.TemplateComposables;
import views.TemplateView;

/**
 * Kinds 0 to 2 compose the title, body or action section of a NoteTemplateData. Kind 3 composes
 * ColorSection from a LongState. template is Object because it holds either.
 */
public final class TemplateAction implements Function2 {
    public final int kind;
    public final MutableState titleState;
    public final Object template;
    public final MutableState bodyState;

    /**
     * flags is ignored. kind must be 0 to 2 here, because any other value reaches the default
     * branch and the NoteTemplateData fails the LongState cast.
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
                TemplateComposables.TemplateTitleSection((NoteTemplateData) this.template, this.titleState, this.bodyState, (Composer2) p1, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                TemplateComposables.TemplateBodySection((NoteTemplateData) this.template, this.titleState, this.bodyState, (Composer2) p1, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                TemplateComposables.TemplateActionSection((NoteTemplateData) this.template, this.titleState, this.bodyState, (Composer2) p1, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Also reached by any out-of-range kind. It only works when template is a LongState,
            // as set by the second constructor.
            default: {
                TemplateView.ColorSection(this.titleState, (LongState) this.template, this.bodyState, (Composer2) p1, ComposerKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * flags is ignored. This constructor always sets kind 3 with a LongState template.
     */
    public TemplateAction(MutableState titleState, LongState template, MutableState bodyState, int flags) {
        this.kind = 3;
        this.titleState = titleState;
        this.template = template;
        this.bodyState = bodyState;
    }
}
