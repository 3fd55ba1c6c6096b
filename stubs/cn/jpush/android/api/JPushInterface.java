/**
 * Stand-in for the JPush push service SDK (a remote push service, not available here): no
 * messages are received. init with consent granted (JCollectionAuth.setAuth) gives the
 * Application a random registration id, kept for its lifetime; before that the id is "".
 */
package cn.jpush.android.api;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;

import java.security.SecureRandom;
import java.util.Map;
import java.util.WeakHashMap;

public class JPushInterface {

    /** Registration id per Application instance (a new Application starts unregistered). */
    private static final Map<Context, String> REGISTRATION_IDS = new WeakHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private JPushInterface() {
    }

    /** Debug logging switch of the SDK; nothing is logged here, so this does nothing. */
    public static void setDebugMode(boolean debug) {
    }

    /** Registers with the push service if consent was granted; does nothing otherwise. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (!JCollectionAuth.isAuth(app)) {
            return;
        }
        synchronized (REGISTRATION_IDS) {
            if (!REGISTRATION_IDS.containsKey(app)) {
                REGISTRATION_IDS.put(app, newRegistrationId());
            }
        }
    }

    /** The registration id, or "" if not registered (no init with consent yet). */
    public static String getRegistrationID(Context context) {
        synchronized (REGISTRATION_IDS) {
            String id = REGISTRATION_IDS.get(context.getApplicationContext());
            return id != null ? id : "";
        }
    }

    /** Launcher badge count; there is no launcher badge here, so this does nothing. */
    public static void setBadgeNumber(Context context, int count) {
    }

    /**
     * Random hex made locally; the real SDK gets its id from its push service.
     */
    private static String newRegistrationId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return id.toString();
    }
}
