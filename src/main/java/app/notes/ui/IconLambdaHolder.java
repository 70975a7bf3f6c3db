/*
 * Builds once, at class initialisation, a composable lambda around the single VectorIconContent
 * instance, so every user of lambda shares it.
 */
package app.notes.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdaHolder {
    public static final ComposableLambda lambda;

    static {
        VectorIconContent instance = VectorIconContent.instance;
        lambda = ComposableLambdaKt.composableLambdaInstance(-1384643945, false, instance);
    }
}
