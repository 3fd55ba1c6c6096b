package app.res;

public abstract class StyleableIds {
    public static int[] TitleBar = R.styleable.TitleBar;
    public static int TitleBar_middleText = R.styleable.TitleBar_middleText;
    public static int TitleBar_middleTextColor = R.styleable.TitleBar_middleTextColor;
}
