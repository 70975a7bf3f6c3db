/*
 * Stateless composable body that draws a full-width title at weight 700 and 14 sp. The text comes
 * from a string resource and is coloured with the theme's text colour. It skips itself when the
 * caller reports no changes and the composer can skip.
 */
package app.notes.editor;

import androidx.compose.material3.ColorSchemeKt;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import com.valrarix.mynotes.domain.Configurator;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import material.TextKt;
import material.ThemeColors;
import androidx.compose.runtime.Composer;
import textalign.TextAlignment;
import textstyle.TextStyleSpec;

public final class TitleContent implements Function2 {
    /**
     * The class has no fields, so this one instance, wrapped by ContentHolder, can serve every
     * composition.
     */
    public static final TitleContent INSTANCE = new TitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = Configurator.appContext;
            // The string is read through the app-wide context held in Configurator, so that
            // context must be set before this body composes.
            String title = context.getString(2131624158);
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            FontFamily font = FontFamily.Companion.getDefault();
            // Only the weight and the default font family are set here; the size is passed
            // separately as 14 sp.
            TextStyle style = TextStyleSpec.TextStyle(0L, 0L, FontWeight.Companion.getW700(), font, 0L, 0, 0L, 16777179);
            long sp = TextUnitKt.getSp(14);
            TextKt.text(title, modifier, ThemeColors.textColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), sp, null, 0L,
                    TextAlignment.box(5), 0L, 0, false, 1, 0, style, composer, 3120, 3072, 56816);
        }
        return Unit.INSTANCE;
    }
}
