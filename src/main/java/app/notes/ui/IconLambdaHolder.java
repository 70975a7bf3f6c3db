package app.notes.ui;

/**
 * Created once at class initialization around the shared VectorIconContent singleton.
 */
public abstract class IconLambdaHolder {
    public static final X.a_2 lambda;

    static {
        VectorIconContent instance = VectorIconContent.instance;
        lambda = new X.a_2(-1384643945, instance, false);
    }
}
