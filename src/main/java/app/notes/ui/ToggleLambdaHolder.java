package app.notes.ui;

/**
 * Built once at class initialization; each value pairs a fixed key with option 6 or 7.
 */
public abstract class ToggleLambdaHolder {
    public static final X.a_2 lambda1;
    public static final X.a_2 lambda2;

    static {
        TextButtonContent option6 = TextButtonContent.OPTION_6;
        lambda1 = new X.a_2(1647437403, option6, false);
        TextButtonContent option7 = TextButtonContent.OPTION_7;
        lambda2 = new X.a_2(861439513, option7, false);
    }
}
