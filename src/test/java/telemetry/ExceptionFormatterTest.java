/*
 * Checks ExceptionFormatter.stackTraceToString. It returns an empty string for null and for any
 * throwable with an UnknownHostException in its cause chain, and the printed stack trace with
 * message and frames otherwise.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.UnknownHostException;

import org.junit.Test;

public class ExceptionFormatterTest {

    @Test
    public void stackTraceUnlessNullOrUnknownHostInChain() {
        assertEquals("", ExceptionFormatter.stackTraceToString(null));
        // The UnknownHostException sits two causes deep and still makes the result empty.
        assertEquals("", ExceptionFormatter.stackTraceToString(new RuntimeException(new IOException(new UnknownHostException("host")))));
        String trace = ExceptionFormatter.stackTraceToString(new IllegalStateException("boom"));
        assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"));
        // The frame line shows the trace holds the thrower's frames with tab-indented at lines,
        // not just the message.
        assertTrue(trace.contains("\tat telemetry.ExceptionFormatterTest.stackTraceUnlessNullOrUnknownHostInChain"));
    }
}
