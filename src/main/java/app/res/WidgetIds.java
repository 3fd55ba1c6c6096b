/*
 * Int identifiers for individual views: buttons, input fields, containers, status texts, radio
 * buttons, the navigation host, the refresh layout and the web view. They are mutable static
 * fields of an abstract class. Because none is final, code that branches on a view id has to
 * compare with if/else rather than switch case labels, and reassigning a field changes what every
 * later reader sees.
 */
package app.res;

public abstract class WidgetIds {
    public static int btn_back = 2131230827;
    public static int btn_ll = 2131230829;
    public static int camera_setting_container = 2131230837;
    public static int camera_status = 2131230838;
    public static int cb_agreement = 2131230841;
    public static int cl_account = 2131230854;
    public static int cl_login_agreement = 2131230855;
    public static int cl_password = 2131230856;
    public static int cl_photo_album = 2131230857;
    public static int click_debounce_action = 2131230860;
    public static int click_time_stamp = 2131230861;
    public static int container = 2131230871;
    public static int et_account = 2131230929;
    public static int et_password = 2131230930;
    public static int frameLayout = 2131230953;
    public static int immersion_status_bar_view = 2131230988;
    public static int ivFlashlight = 2131230996;
    public static int ivImage = 2131230997;
    public static int iv_password_toggle = 2131230999;
    public static int line_view = 2131231010;
    public static int location_setting_container = 2131231014;
    public static int location_status = 2131231015;
    /**
     * This field shares its name with NavigationIds.mobile_navigation but holds 2131231046, not
     * 2131689472, so the two fields are not interchangeable.
     */
    public static int mobile_navigation = 2131231046;
    public static int nav_host_fragment_activity_main = 2131231079;
    public static int nav_status_bar = 2131231081;
    public static int nav_view = 2131231082;
    public static int navi_category = 2131231083;
    public static int navi_home = 2131231084;
    public static int navi_mine = 2131231085;
    public static int navi_system = 2131231086;
    public static int notice_status = 2131231102;
    /**
     * This is distinct from AppUpdateViewIds.np_bar, which is 2131231106, one lower.
     */
    public static int number_progress_bar = 2131231107;
    public static int previewView = 2131231134;
    public static int progressBar = 2131231135;
    public static int progress_ll = 2131231138;
    /**
     * rb_en, rb_ru and rb_zh are consecutive, 2131231142 to 2131231144, while rg_lang sits apart
     * at 2131231148.
     */
    public static int rb_en = 2131231142;
    public static int rb_ru = 2131231143;
    public static int rb_zh = 2131231144;
    public static int recyclerView = 2131231146;
    public static int rg_lang = 2131231148;
    public static int smartRefreshLayout = 2131231203;
    public static int tip_desc_tv = 2131231272;
    public static int tip_title_tv = 2131231273;
    public static int tip_toast_txt = 2131231274;
    public static int title_bar = 2131231277;
    public static int toast = 2131231279;
    public static int tvMsg = 2131231292;
    public static int tv_account_prefix = 2131231294;
    public static int tv_cancel = 2131231295;
    /**
     * The skipped value 2131231297 is AppUpdateViewIds.tv_description, and 2131231306 is
     * AppUpdateViewIds.tv_size. The two classes draw from one numbering and interleave without
     * collisions, except at tv_title.
     */
    public static int tv_content = 2131231296;
    public static int tv_dialog_message_cancel = 2131231298;
    public static int tv_dialog_message_confirm = 2131231299;
    public static int tv_dialog_message_message = 2131231300;
    public static int tv_dialog_message_title = 2131231301;
    public static int tv_login = 2131231302;
    public static int tv_password_prefix = 2131231303;
    public static int tv_percent = 2131231304;
    public static int tv_right = 2131231305;
    /**
     * This has the same value, 2131231307, as AppUpdateViewIds.tv_title, so either field names the
     * same id.
     */
    public static int tv_title = 2131231307;
    public static int v_dialog_message_line = 2131231313;
    public static int view_middle_line = 2131231315;
    public static int view_middle_line_password = 2131231316;
    public static int view_phone_line = 2131231318;
    public static int viewfinderView = 2131231324;
    public static int webView = 2131231327;
}
