package model;

import com.google.zxing.Result;

/**
 * A decoded frame: its image bytes in the given ImageFormat, its metadata and the zxing result.
 */
public final class AnalysisResult {
    /**
     * The caller's array as given, not copied; changing it later changes this result.
     */
    public final byte[] data;
    public final int format;
    public final ImageMetadata metadata;
    public final Result result;

    public AnalysisResult(byte[] data, int format, ImageMetadata metadata, Result result) {
        this.data = data;
        this.format = format;
        this.metadata = metadata;
        this.result = result;
    }
}
