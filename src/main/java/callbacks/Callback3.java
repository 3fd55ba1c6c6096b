/*
 * Callback taking three Object arguments and returning an untyped Object result.
 */
package callbacks;

import core.CallbackBase;

public interface Callback3 extends CallbackBase {
    Object invoke(Object arg1, Object arg2, Object arg3);
}
