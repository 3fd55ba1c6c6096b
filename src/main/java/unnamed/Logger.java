/*
 * Static wrappers over android.util.Log under one tag. log and debug both write at debug level,
 * info writes at info level, and the e and logException methods write at error level.
 */
package unnamed;

import android.util.Log;

/** The app's one logger: plain android.util.Log lines under one tag. */
public final class Logger {
    private static final String TAG = "StSmart";

    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf writes a null message as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        // Uses the throwable's toString as the message and also logs its stack trace.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
