package telemetry;

/**
 * Static, so one flag is shared by the whole process.
 */
public abstract class DebugFlags {
    /**
     * Debug output is off unless a caller turns it on.
     */
    public static boolean enabled = false;
}
