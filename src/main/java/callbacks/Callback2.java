/*
 * Callback taking two Object arguments and returning an untyped Object.
 */
package callbacks;

import core.CallbackBase;

public interface Callback2 extends CallbackBase {
    Object invoke(Object arg1, Object arg2);
}
