/*
 * Decodes a cropped region with one shared MultiFormatReader, trying up to three views of it: the
 * crop as is, the crop turned clockwise, and its inverted luminance. Each view is binarized with
 * HybridBinarizer and, when the matching try-harder flag is set, again with
 * GlobalHistogramBinarizer. The rotated and inverted views run only when config is set, their
 * flags allow it and the earlier views found nothing. Any exception yields null.
 */
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import settings.DecodeOptions;
import unnamed.Logger;

public class MultiFormatDecoder extends CroppedDecoder {
    public MultiFormatReader multiReader;

    private void initMultiReader() {
        this.multiReader = new MultiFormatReader();
    }

    public MultiFormatDecoder() {
        this(null);
    }

    public MultiFormatDecoder(DecodeOptions options) {
        super(options);
        this.initMultiReader();
    }

    @Override
    public Result decodeRegion(byte[] data, int width, int height, int left, int top, int regionWidth, int regionHeight) {
        Result result = null;

        try {
            long startTime = System.currentTimeMillis();
            // decodeWithState decodes with the hints stored in the reader, so they are set again
            // on each call to pick up changes to the hints field.
            this.multiReader.setHints(this.hints);
            // A crop that does not fit inside the frame throws here, and the catch below turns
            // that into a null result.
            LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, regionWidth, regionHeight, false);
            result = this.decodeSource(source, this.tryHarder);
            if (result == null && this.config != null) {
                if (this.config.isTryRotated()) {
                    // rotate the luminance plane by 90 degrees
                    byte[] rotated = new byte[data.length];

                    for(int row = 0; row < height; ++row) {
                        for(int column = 0; column < width; ++column) {
                            // Clockwise turn: (row, column) moves to (column,
                            // height-1-row): dimensions swap and the crop's left is height-top-regionHeight.
                            rotated[column * height + height - row - 1] = data[row * width + column];
                        }
                    }

                    // Example: a 640x480 frame with crop (128, 48, 384x384) becomes a 480x640
                    // image with crop left 480-48-384 = 48 and top 128.
                    LuminanceSource rotatedSource = new PlanarYUVLuminanceSource(rotated, height, width, height - top - regionHeight, left, regionHeight, regionWidth, false);
                    result = this.decodeSource(rotatedSource, this.config.isTryHarderRotated());
                }

                if (result == null && this.config.isTryInverted()) {
                    // The inverted view is built from the unrotated crop, not from the rotated
                    // one.
                    result = this.decodeSource(source.invert(), this.config.isTryHarderInverted());
                }
            }

            if (result != null) {
                Logger.debug("Found barcode in " + (System.currentTimeMillis() - startTime) + " ms");
            }
        } catch (Exception e) {
        } finally {
            // The reset runs on every exit path, including after an exception.
            this.multiReader.reset();
        }

        return result;
    }

    /**
     * A failed decode throws, and that exception is swallowed here, so null means no barcode was
     * found with either binarizer.
     */
    private Result decodeSource(LuminanceSource source, boolean useFallback) {
        Result result = null;
        try {
            result = this.multiReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
        }

        if (useFallback && result == null) {
            try {
                result = this.multiReader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (Exception e) {
            }
        }

        return result;
    }
}
