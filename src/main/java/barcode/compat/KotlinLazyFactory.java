package barcode.compat;

import callbacks.Callback0;

public abstract class KotlinLazyFactory extends KotlinBase {

    /**
     * Delegates to LazySupport.lazy and passes the callback through unchanged.
     */
    public static LazyValue lazy(Callback0 callback) {
        return LazySupport.lazy(callback);
    }
}
