/*
 * Chooses which region of a luminance frame to decode and passes it to decodeRegion. The
 * constructor copies the crop settings from the options. With null options it keeps the field
 * defaults, uses the default hints and leaves config null. decode then takes the full frame if
 * config asks for it, otherwise the configured crop rectangle, and otherwise a centered square
 * whose side is cropRatio of the shorter side, shifted by cropLeft and cropTop.
 */
package barcode;

import android.graphics.Rect;

import com.google.zxing.Result;

import java.util.Map;

import settings.DecodeDefaults;
import settings.DecodeOptions;

public abstract class CroppedDecoder extends FrameAnalyzer {
    public DecodeOptions config;
    public Map hints;
    public boolean tryHarder = true;
    public float cropRatio = 0.8F;
    public int cropLeft = 0;
    public int cropTop = 0;

    public CroppedDecoder(DecodeOptions options) {
        if (options != null) {
            this.config = options;
            this.hints = options.getHints();
            this.tryHarder = options.isTryHarder();
            this.cropRatio = options.getCropRatio();
            this.cropLeft = options.getCropLeft();
            this.cropTop = options.getCropTop();
        } else {
            this.hints = DecodeDefaults.DEFAULT_HINTS;
        }
    }

    public abstract Result decodeRegion(byte[] data, int width, int height, int left, int top, int regionWidth, int regionHeight);

    @Override
    public Result decode(byte[] data, int width, int height) {
        if (this.config != null) {
            if (this.config.isFullFrame()) {
                return this.decodeRegion(data, width, height, 0, 0, width, height);
            }

            Rect rect = this.config.getCropRect();
            if (rect != null) {
                return this.decodeRegion(data, width, height, rect.left, rect.top, rect.width(), rect.height());
            }
        }

        // centered square region, shifted by the configured offsets
        int size = (int)(Math.min(width, height) * this.cropRatio);
        // Example: a 640x480 frame with ratio 0.8 gives size 384, so left is 128 and top is 48
        // before the offsets are added.
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        // Offsets may push the square partly outside the frame. MultiFormatDecoder and
        // ReaderDecoder then get an exception from PlanarYUVLuminanceSource, catch it and return
        // null.
        left += this.cropLeft;
        top += this.cropTop;
        return this.decodeRegion(data, width, height, left, top, size, size);
    }
}
