package callbacks;

import core.CallbackBase;

/**
 * Callback taking no arguments and returning an untyped result.
 */
public interface Callback0 extends CallbackBase {
    Object invoke();
}
