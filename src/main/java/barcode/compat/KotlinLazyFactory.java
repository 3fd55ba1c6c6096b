package barcode.compat;

import callbacks.Callback0;

public abstract class KotlinLazyFactory extends KotlinBase {

    /**
     * Delegates to kotlin.a_2.a and passes the callback through unchanged.
     */
    public static LazyValue lazy(Callback0 callback) {
        return kotlin.a_2.a(callback);
    }
}
