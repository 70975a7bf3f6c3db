package app.notes.editor;

import lambdas.ComposableLambda;

public abstract class ContentHolder {
    /**
     * Built once when the class loads and shared by every caller. It wraps TitleContent.INSTANCE.
     */
    public static final ComposableLambda contentLambda = new ComposableLambda(971347686, TitleContent.INSTANCE, false);
}
