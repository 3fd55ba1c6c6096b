/*
 * Forwards addSuppressed calls unchanged to ThrowableSupport, keeping the argument order.
 */
package barcode.compat;

public abstract class ThrowableUtils extends ThrowableSupport {

    public static void addSuppressed(Throwable cause, Throwable exception) {
        ThrowableSupport.addSuppressed(cause, exception);
    }
}
