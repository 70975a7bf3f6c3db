/*
 * Holds a single static composable lambda wrapping SliderPositionsContent.INSTANCE, built once at
 * class initialisation and then shared by every caller.
 */
package app.notes.editor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaHolder {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(812867296, false, SliderPositionsContent.INSTANCE);
}
