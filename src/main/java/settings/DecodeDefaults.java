package settings;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

public abstract class DecodeDefaults {
    /**
     * Hints used when a decoder gets no options: no format limit, text read as UTF-8.
     */
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        // Shared, mutable map: a change here reaches every decoder using the defaults.
        DEFAULT_HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
