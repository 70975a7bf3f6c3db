/*
 * Holds two composable lambdas, built once when the class is first initialised, wrapping
 * TextButtonContent.OPTION_0 and OPTION_1. DateTimeFieldContent uses lambda1 and
 * SwitchSectionContent kind 0 uses lambda2 as button labels.
 */
package app.notes.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        TextButtonContent option0 = TextButtonContent.OPTION_0;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(2123637429, false, option0);
        TextButtonContent option1 = TextButtonContent.OPTION_1;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-71591437, false, option1);
    }
}
