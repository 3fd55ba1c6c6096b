package barcode.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompatHelpersTest {

    @Test
    public void lazySuppressedAndDefaultVersion() {
        int[] calls = {0};
        LazyValue value = KotlinLazyFactory.lazy(() -> ++calls[0]);
        assertFalse(value.isInitialized());
        assertEquals(0, calls[0]);
        assertEquals(1, value.getValue());
        assertEquals(1, value.getValue());
        assertEquals(1, calls[0]);
        assertTrue(value.isInitialized());

        Exception cause = new Exception();
        Exception suppressed = new Exception();
        ThrowableUtils.addSuppressed(cause, suppressed);
        assertArrayEquals(new Throwable[] {suppressed}, cause.getSuppressed());

        assertEquals("1.9.22", DefaultVersionHolder.defaultVersion().toString());
    }
}
