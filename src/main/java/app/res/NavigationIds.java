/*
 * One mutable int id; WidgetIds.mobile_navigation holds a different value.
 */
package app.res;

public abstract class NavigationIds {
    public static int mobile_navigation = 2131689472;
}
