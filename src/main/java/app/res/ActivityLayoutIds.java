/*
 * Int identifiers for activity, dialog, fragment, list-item and popup layouts, kept as static
 * fields of an abstract class. Because the fields are not final, they are not compile-time
 * constants: they cannot serve as switch case labels, and an assignment anywhere changes the value
 * every later reader sees.
 */
package app.res;

public abstract class ActivityLayoutIds {
    public static int activity_language = 2131427357;
    public static int activity_login = 2131427358;
    public static int activity_main = 2131427359;
    public static int activity_message_setting = 2131427360;
    public static int activity_permisssion_settings = 2131427361;
    public static int activity_scan = 2131427362;
    public static int activity_splash = 2131427363;
    public static int activity_webview = 2131427364;
    /**
     * The numbering skips from 2131427364 to 2131427383 here, so no layout id can be worked out
     * from its neighbour.
     */
    public static int dialog_app_update = 2131427383;
    public static int dialog_bottom_choose = 2131427384;
    public static int dialog_loading = 2131427385;
    public static int dialog_message = 2131427386;
    public static int fragment_category = 2131427387;
    public static int fragment_home = 2131427388;
    public static int fragment_mine = 2131427389;
    public static int fragment_system = 2131427390;
    public static int fragment_webview = 2131427391;
    public static int item_bot_choose_dialog = 2131427393;
    public static int layout_title_bar = 2131427399;
    public static int top_tips_popup = 2131427463;
    public static int widget_tips_toast = 2131427464;
}
