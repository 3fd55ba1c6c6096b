/*
 * Single-method callback taking one Object and returning an untyped Object.
 */
package callbacks;

import core.CallbackBase;

public interface Callback1 extends CallbackBase {
    Object invoke(Object arg1);
}
