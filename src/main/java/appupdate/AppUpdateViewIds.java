/*
 * Int view ids for update widgets. They share one numbering with WidgetIds, and tv_title holds the
 * same value, 2131231307.
 */
package appupdate;

public abstract class AppUpdateViewIds {
    public static int btn_update = 2131230833;
    public static int ib_close = 2131230971;
    public static int iv_bg = 2131230998;
    public static int line = 2131231007;
    public static int np_bar = 2131231106;
    public static int tv_description = 2131231297;
    public static int tv_size = 2131231306;
    public static int tv_title = 2131231307;
}
