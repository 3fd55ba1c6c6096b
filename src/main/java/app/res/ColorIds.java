/*
 * Collects int identifiers for named colours, from hex-labelled shades to theme, dialog and
 * palette entries, in an abstract class with no methods. Values rise in the same order as the
 * fields are listed, so a field's position tracks its value.
 */
package app.res;

/**
 * Android color resource ids. A name such as color_0075ce only labels
 * the id; the colour it resolves to is defined in the resources, not here. The fields are mutable,
 * non-final statics.
 */
public abstract class ColorIds {
    public static int black = 2131034145;
    public static int colorAccent = 2131034162;
    public static int colorPrimary = 2131034163;
    public static int colorPrimaryDark = 2131034164;
    /**
     * color_000000 and black are separate ids, 2131034165 and 2131034145. Comparing two ids
     * therefore says nothing about whether the colours they resolve to match.
     */
    public static int color_000000 = 2131034165;
    public static int color_0075ce = 2131034166;
    public static int color_0159a5 = 2131034167;
    public static int color_0165b8 = 2131034168;
    public static int color_222427 = 2131034169;
    public static int color_333333 = 2131034170;
    public static int color_4f5356 = 2131034171;
    public static int color_550165b8 = 2131034172;
    public static int color_666666 = 2131034173;
    public static int color_898e92 = 2131034174;
    public static int color_8f8e94 = 2131034175;
    public static int color_979797 = 2131034176;
    public static int color_999999 = 2131034177;
    public static int color_F0FOF0 = 2131034178;
    public static int color_acb1b6 = 2131034179;
    public static int color_b2d0e9 = 2131034180;
    public static int color_b8cfe6 = 2131034181;
    public static int color_dce0e4 = 2131034182;
    public static int color_e2e2e2 = 2131034183;
    public static int color_f0f2f4 = 2131034184;
    public static int color_f2af00 = 2131034185;
    public static int color_f3f7f8 = 2131034186;
    public static int color_translucence = 2131034187;
    /**
     * Values jump from 2131034187 to 2131034226 before the dialog entries, and again to 2131034877
     * at purple_200, so the ids here do not form one run.
     */
    public static int dialog_bg = 2131034226;
    public static int dialog_bg_press = 2131034227;
    public static int dialog_cancel = 2131034228;
    public static int dialog_confirm = 2131034229;
    public static int line_color = 2131034243;
    public static int purple_200 = 2131034877;
    public static int purple_500 = 2131034878;
    public static int purple_700 = 2131034879;
    public static int selector_tab_color = 2131034886;
    public static int teal_200 = 2131034893;
    public static int teal_700 = 2131034894;
    /**
     * transparent is an ordinary id, 2131034897, handled the same way as every other field here.
     */
    public static int transparent = 2131034897;
    public static int white = 2131034905;
}
