/*
 * Int identifiers for background, button, checkbox, launcher, notification and toast drawables,
 * held as mutable static fields of an abstract class. Values rise in field order but leave gaps,
 * for example from 2131165310 to 2131165322, so no id can be computed from the one beside it.
 */
package app.res;

public abstract class BackgroundDrawableIds {
    public static int bg_splash = 2131165309;
    public static int bg_white_corner10 = 2131165310;
    public static int checkbox_bg_default = 2131165322;
    public static int dialog_loading_bg = 2131165328;
    public static int dialog_message_left_button = 2131165329;
    public static int dialog_message_one_button = 2131165330;
    public static int dialog_message_right_button = 2131165331;
    public static int ic_back = 2131165333;
    public static int ic_launcher_background = 2131165343;
    public static int ic_launcher_foreground = 2131165344;
    public static int login_phone_selector = 2131165362;
    public static int mtpush_notification_icon = 2131165384;
    public static int tip_toast_bg_conner_4 = 2131165436;
    public static int top_popup_bg_conner_4 = 2131165439;
}
