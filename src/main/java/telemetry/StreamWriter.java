package telemetry;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class StreamWriter {

    /**
     * Writes value as UTF-8 bytes ended by one zero byte.
     */
    public static void writeString(OutputStream out, String value) throws IOException {
        // A null value throws here before any byte is written.
        out.write(value.getBytes(StandardCharsets.UTF_8));
        out.write(0);
    }
}
