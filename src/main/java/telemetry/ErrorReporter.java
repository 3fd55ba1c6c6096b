package telemetry;

import unnamed.Logger;

public abstract class ErrorReporter {

    /**
     * Reports a failure of module at point through the app's logger, with its stack trace.
     */
    public static void report(Throwable e, String module, String point) {
        // Written as a single error line; nothing is rethrown or sent elsewhere.
        Logger.e(module + "." + point + ": " + ExceptionFormatter.stackTraceToString(e));
    }
}
