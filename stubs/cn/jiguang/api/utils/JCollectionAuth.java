/**
 * Stand-in for the JPush (JiGuang) data-collection consent switch of the push service SDK (a
 * remote service, not available here): remembers whether the user granted consent, per
 * Application, for JPushInterface.init to honour.
 */
package cn.jiguang.api.utils;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class JCollectionAuth {

    /** Consent per Application instance (a new Application, e.g. in a new test, starts without). */
    private static final Map<Context, Boolean> AUTH = new WeakHashMap<>();

    private JCollectionAuth() {
    }

    /** Grants or withdraws consent to the push SDK's data collection. */
    public static void setAuth(Context context, boolean auth) {
        synchronized (AUTH) {
            AUTH.put(context.getApplicationContext(), auth);
        }
    }

    /** Whether consent was granted for this context's Application (false until setAuth(true)). */
    public static boolean isAuth(Context context) {
        synchronized (AUTH) {
            return Boolean.TRUE.equals(AUTH.get(context.getApplicationContext()));
        }
    }
}
