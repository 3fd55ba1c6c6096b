/*
 * Callback taking four Object arguments; any specific result type needs a cast.
 */
package callbacks;

import core.CallbackBase;

public interface Callback4 extends CallbackBase {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
