package app.notes.editor;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.valrarix.mynotes.domain.Configurator;

import fonts.FontSpec;
import fonts.FontWeight;
import functions.Function2;
import lang.Unit;
import material.TextKt;
import material.ThemeColors;
import material.ThemeLocals;
import runtime.Composer2;
import textalign.TextAlignment;
import textstyle.TextStyleSpec;
import typography.AppFonts;
import uiutil.UiHelpers;

/**
 * Composable body that draws one fixed title string at 14 sp. It holds no state, so the single
 * INSTANCE serves every call.
 */
public final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // whole group is skipped and the earlier text is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = Configurator.appContext;
            String title = androidx.recyclerview.widget.k_2.i(2131624158, "getString(...)");
            FillElement modifier = androidx.compose.foundation.layout.c_2.b;
            FontSpec font = AppFonts.defaultFont;
            TextStyleSpec style = new TextStyleSpec(0L, 0L, FontWeight.h, font, 0L, 0, 0L, 16777179);
            long sp = UiHelpers.sp(14);
            TextKt.b(title, modifier, ((ThemeColors) composer.consume(ThemeLocals.localColors)).textColor, sp, null, 0L,
                    new TextAlignment(5), 0L, 0, false, 1, 0, style, composer, 3120, 3072, 56816);
        }
        return Unit.INSTANCE;
    }
}
