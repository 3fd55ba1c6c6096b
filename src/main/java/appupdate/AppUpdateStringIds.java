/*
 * Int identifiers for update-flow text: download start, progress, completion and error messages,
 * dialog labels and hints. Values run without gaps from 2131886230 to 2131886242, one per field in
 * alphabetical order. The strings themselves are not stored here.
 */
package appupdate;

public abstract class AppUpdateStringIds {
    public static int app_update_background_downloading = 2131886230;
    public static int app_update_click_hint = 2131886231;
    public static int app_update_close = 2131886232;
    public static int app_update_continue_downloading = 2131886233;
    public static int app_update_dialog_new = 2131886234;
    public static int app_update_dialog_new_size = 2131886235;
    public static int app_update_download_completed = 2131886236;
    public static int app_update_download_error = 2131886237;
    public static int app_update_latest_version = 2131886238;
    public static int app_update_start_download = 2131886239;
    public static int app_update_start_download_hint = 2131886240;
    public static int app_update_start_downloading = 2131886241;
    public static int app_update_update = 2131886242;
}
