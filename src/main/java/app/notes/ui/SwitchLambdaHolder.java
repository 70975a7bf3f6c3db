package app.notes.ui;

/**
 * Built once at class initialization; each value pairs a fixed key with option 4 or 5.
 */
public abstract class SwitchLambdaHolder {
    public static final X.a_2 lambda1;
    public static final X.a_2 lambda2;

    static {
        TextButtonContent option4 = TextButtonContent.OPTION_4;
        lambda1 = new X.a_2(123693256, option4, false);
        TextButtonContent option5 = TextButtonContent.OPTION_5;
        lambda2 = new X.a_2(-662304634, option5, false);
    }
}
