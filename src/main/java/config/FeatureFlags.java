/*
 * Exposes a writable global flag, starting true, that isEnabled reads; getListener returns null.
 */
package config;

public abstract class FeatureFlags {
    public static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static Listener getListener() {
        return null;
    }
}
