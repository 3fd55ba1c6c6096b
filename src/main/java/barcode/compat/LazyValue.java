package barcode.compat;

import callbacks.Callback0;

/**
 * Runs its callback on the first getValue and keeps the value for every later call.
 */
public final class LazyValue {

    private Callback0 callback;
    private Object value;

    public LazyValue(Callback0 callback) {
        this.callback = callback;
    }

    public synchronized Object getValue() {
        if (this.callback != null) {
            this.value = this.callback.invoke();
            this.callback = null;
        }
        return this.value;
    }
}
