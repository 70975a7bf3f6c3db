package app.notes.editor;

import lambdas.ComposableLambda;

public abstract class ContentLambdaHolder {
    /**
     * Built once when the class loads and shared by every caller. It wraps
     * SliderPositionsContent.INSTANCE.
     */
    public static final ComposableLambda contentLambda = new ComposableLambda(812867296, SliderPositionsContent.INSTANCE, false);
}
