package core;

/**
 * Shared base of the callback interfaces; declares no members.
 */
public interface CallbackBase {
}
