package app.notes.ui;

/**
 * Built once at class initialization; each value pairs a fixed key with one option.
 */
public abstract class ComposableLambdaHolder {
    public static final X.a_2 lambda1;
    public static final X.a_2 lambda2;

    static {
        TextButtonContent option0 = TextButtonContent.OPTION_0;
        lambda1 = new X.a_2(2123637429, option0, false);
        TextButtonContent option1 = TextButtonContent.OPTION_1;
        lambda2 = new X.a_2(-71591437, option1, false);
    }
}
