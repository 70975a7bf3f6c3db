/*
 * Holds two composable lambdas, built once at class initialisation, around
 * TextButtonContent.OPTION_2 and OPTION_3. PickerContent uses lambda1 and SwitchSectionContent
 * kind 3 uses lambda2 as button labels.
 */
package app.notes.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PickerLambdaHolder {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        TextButtonContent option2 = TextButtonContent.OPTION_2;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1501624629, false, option2);
        TextButtonContent option3 = TextButtonContent.OPTION_3;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-693604237, false, option3);
    }
}
