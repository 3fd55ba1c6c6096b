/*
 * Holds one layout id, app_update_dialog_update, as a mutable static int.
 */
package appupdate;

public abstract class AppUpdateLayoutIds {
    public static int app_update_dialog_update = 2131427365;
}
