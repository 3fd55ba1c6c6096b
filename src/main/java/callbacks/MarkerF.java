/*
 * Empty interface extending CallbackBase; it declares no methods and only tags types.
 */
package callbacks;

import core.CallbackBase;

public interface MarkerF extends CallbackBase {
}
