/*
 * A single composable callback class serving three template screens, chosen by kind. Each screen
 * receives the same captured resource id and flags derived from the constant 1.
 */
package app.notes.editor;

import app.ui.notes.NoteScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.notes.screens.NoteScreenUtils;
import templates.TemplateComposables;

public final class IconContent implements Function2 {
    public final int kind;
    public final Integer resId;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // kind is fixed at construction, so one instance always renders the same screen.
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NoteScreens.showNoteTemplateDetails(this.resId, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TemplateComposables.TemplateContent(this.resId, composer, changed2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here and shows the picker.
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                NoteScreenUtils.NoteTemplatePicker(this.resId, composer, changed3);
                return Unit.INSTANCE;
        }
    }

    public IconContent(Integer resId, int changed, int kind) {
        this.kind = kind;
        this.resId = resId;
    }
}
