/*
 * Holds two composable lambdas, built once at class initialisation, around
 * TextButtonContent.OPTION_6 and OPTION_7. SwitchSectionContent's default kind uses lambda2 as its
 * button label.
 */
package app.notes.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToggleLambdaHolder {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        TextButtonContent option6 = TextButtonContent.OPTION_6;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1647437403, false, option6);
        TextButtonContent option7 = TextButtonContent.OPTION_7;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(861439513, false, option7);
    }
}
