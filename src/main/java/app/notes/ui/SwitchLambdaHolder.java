package app.notes.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class initialization; each value pairs a fixed key with option 4 or 5.
 */
public abstract class SwitchLambdaHolder {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        TextButtonContent option4 = TextButtonContent.OPTION_4;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(123693256, false, option4);
        TextButtonContent option5 = TextButtonContent.OPTION_5;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-662304634, false, option5);
    }
}
