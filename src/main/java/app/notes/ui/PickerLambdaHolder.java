package app.notes.ui;

/**
 * Built once at class initialization; each value pairs a fixed key with option 2 or 3.
 */
public abstract class PickerLambdaHolder {
    public static final X.a_2 lambda1;
    public static final X.a_2 lambda2;

    static {
        TextButtonContent option2 = TextButtonContent.OPTION_2;
        lambda1 = new X.a_2(1501624629, option2, false);
        TextButtonContent option3 = TextButtonContent.OPTION_3;
        lambda2 = new X.a_2(-693604237, option3, false);
    }
}
