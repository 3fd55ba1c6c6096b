/*
 * Checks three small compatibility helpers in one test: a lazy value whose supplier runs only on
 * first read, attaching a suppressed exception to a cause, and the default version triple from
 * DefaultVersionHolder.
 */
package barcode.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CompatHelpersTest {

    @Test
    public void lazySuppressedAndDefaultVersion() {
        // A one-element array lets the lambda count its calls: 0 before the first read shows the
        // supplier is deferred, and 1 after two reads shows the result is cached.
        int[] calls = {0};
        LazyValue value = KotlinLazyFactory.lazy(() -> ++calls[0]);
        assertEquals(0, calls[0]);
        assertEquals(1, value.getValue());
        assertEquals(1, value.getValue());
        assertEquals(1, calls[0]);

        Exception cause = new Exception();
        Exception suppressed = new Exception();
        ThrowableUtils.addSuppressed(cause, suppressed);
        assertArrayEquals(new Throwable[] {suppressed}, cause.getSuppressed());

        VersionInfo version = DefaultVersionHolder.defaultVersion();
        assertEquals(1, version.major);
        assertEquals(9, version.minor);
        assertEquals(22, version.patch);
    }
}
