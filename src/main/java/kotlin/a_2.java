package kotlin;

import barcode.compat.LazyValue;
import callbacks.Callback0;

public class a_2 {

    /**
     * Lazy value whose callback runs once, on first access.
     */
    public static LazyValue a(Callback0 callback) {
        return new LazyValue(callback);
    }
}
