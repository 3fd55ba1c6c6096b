package app.res;

public abstract class StringIds {
    public static int ablum = R.string.ablum;
    public static int again_disagree = R.string.again_disagree;
    public static int again_privacy_policy_content = R.string.again_privacy_policy_content;
    public static int agree = R.string.agree;
    public static int baidu_map = R.string.baidu_map;
    public static int channel_description = R.string.channel_description;
    public static int channel_name = R.string.channel_name;
    public static int default_loading = R.string.default_loading;
    public static int dialog_camera_desc = R.string.dialog_camera_desc;
    public static int dialog_camera_permission = R.string.dialog_camera_permission;
    public static int dialog_tips_title = R.string.dialog_tips_title;
    public static int disagree = R.string.disagree;
    public static int download_error = R.string.download_error;
    public static int gaode_map = R.string.gaode_map;
    public static int google_map = R.string.google_map;
    public static int login_agreement = R.string.login_agreement;
    public static int login_privacy_agreement = R.string.login_privacy_agreement;
    public static int login_user_agreement = R.string.login_user_agreement;
    public static int network_error = R.string.network_error;
    public static int please_install_the_relevant_map = R.string.please_install_the_relevant_map;
    public static int privacy_policy_content = R.string.privacy_policy_content;
    public static int take_a_picture = R.string.take_a_picture;
    public static int tips_camera_permission = R.string.tips_camera_permission;
    public static int tips_camera_permission_desc = R.string.tips_camera_permission_desc;
    public static int to_open_2 = R.string.to_open_2;
}
