package barcode.compat;

import callbacks.Callback0;

public class LazySupport {

    /**
     * Lazy value whose callback runs once, on first access.
     */
    public static LazyValue lazy(Callback0 callback) {
        return new LazyValue(callback);
    }
}
