/*
 * Composable body that draws the stored string with TextKt.text, leaving every other parameter at
 * zero or null. Kind 0 and every other kind run identical code.
 */
package app.notes.ui;

import material.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContent implements Function2 {
    public final int kind;
    public final String text;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind only chooses between two identical branches, so any int value draws the same text.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits equal 2 and getSkipping() is true, only skipToGroupEnd() is called and no
                    // text is drawn.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the text and the composer carry real values here; the remaining
                        // arguments are zeros and nulls.
                        TextKt.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 1 and any other value; the steps match kind 0.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
