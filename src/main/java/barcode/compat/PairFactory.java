/*
 * Wraps two values in a new kotlin Pair, first then second.
 */
package barcode.compat;

import kotlin.Pair;

public abstract class PairFactory {

    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }
}
