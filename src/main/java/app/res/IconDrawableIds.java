/*
 * Int identifiers for image drawables: agreement states, navigation tab icons, password visibility
 * toggles, splash, loading and toast icons. These values form one unbroken run from 2131623936 to
 * 2131623958, one per field in source order.
 */
package app.res;

public abstract class IconDrawableIds {
    public static int ic_agreement_default = 2131623936;
    public static int ic_agreement_select = 2131623937;
    public static int ic_delete_gray = 2131623938;
    public static int ic_launcher = 2131623939;
    public static int ic_launcher_round = 2131623940;
    public static int ic_loading = 2131623941;
    /**
     * Each navigation tab has a plain id and a _select id one higher, for example ic_navi_cart
     * 2131623942 and ic_navi_cart_select 2131623943.
     */
    public static int ic_navi_cart = 2131623942;
    public static int ic_navi_cart_select = 2131623943;
    public static int ic_navi_categories = 2131623944;
    public static int ic_navi_categories_select = 2131623945;
    public static int ic_navi_find = 2131623946;
    public static int ic_navi_find_select = 2131623947;
    public static int ic_navi_home = 2131623948;
    public static int ic_navi_home_select = 2131623949;
    public static int ic_navi_home_select_big = 2131623950;
    public static int ic_navi_home_select_scroll_top = 2131623951;
    public static int ic_navi_mine = 2131623952;
    public static int ic_navi_mine_select = 2131623953;
    public static int ic_psw_invisible = 2131623954;
    public static int ic_psw_visible = 2131623955;
    public static int ic_splash_bg = 2131623956;
    public static int widget_toast_success = 2131623957;
    public static int widget_toast_warning = 2131623958;
}
