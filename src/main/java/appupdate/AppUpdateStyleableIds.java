/*
 * Pairs four attribute ids with an index field for each position. progress_reached_color is 0 and
 * selects 2130903950, while progress_unreached_color is 3 and selects 2130903953, so the array
 * order must match the indices.
 */
package appupdate;

public abstract class AppUpdateStyleableIds {
    public static int[] AppUpdate_NumberProgressBar = {2130903950, 2130903951, 2130903952, 2130903953};
    public static int AppUpdate_NumberProgressBar_progress_reached_color = 0;
    public static int AppUpdate_NumberProgressBar_progress_text_color = 1;
    public static int AppUpdate_NumberProgressBar_progress_text_size = 2;
    public static int AppUpdate_NumberProgressBar_progress_unreached_color = 3;
}
