package app.res;

public abstract class StyleIds {
    public static int dialog = R.style.dialog;
    public static int loading_dialog = R.style.loading_dialog;
}
