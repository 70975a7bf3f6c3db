/*
 * Holds a single static composable lambda wrapping TitleContent.INSTANCE, created once when the
 * class initialises.
 */
package app.notes.editor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(971347686, false, TitleContent.INSTANCE);
}
