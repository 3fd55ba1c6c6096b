package barcode.compat;

public abstract class ThrowableSupport {

    /**
     * Attaches exception to cause as a suppressed exception.
     */
    public static void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
