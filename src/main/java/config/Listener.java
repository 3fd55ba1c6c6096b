package config;

/**
 * Listener handed out by FeatureFlags.getListener; declares no members.
 */
public interface Listener {
}
