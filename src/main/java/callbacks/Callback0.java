package callbacks;

import core.CallbackBase;

/**
 * Marker of the shared callback base for callbacks taking no arguments; invoke returns an Object.
 */
public interface Callback0 extends CallbackBase {
    Object invoke();
}
