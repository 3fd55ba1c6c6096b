/*
 * Decodes a cropped region with the Reader the subclass returns from createReader. It tries the
 * crop as is, then the crop turned clockwise, then its inverted luminance, stopping at the first
 * result. Each view uses HybridBinarizer first and, if its try-harder flag allows,
 * GlobalHistogramBinarizer. The rotated and inverted views need a non-null config and their own
 * flags. Exceptions give null, and the reader is reset after each call.
 */
package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import settings.DecodeOptions;
import unnamed.Logger;

public abstract class ReaderDecoder extends CroppedDecoder {
    public Reader reader;

    public ReaderDecoder(DecodeOptions options) {
        super(options);
        // createReader runs inside this constructor, before any subclass constructor body, so it
        // must not rely on fields that the subclass sets there.
        this.initReader();
    }

    public abstract Reader createReader();

    public final void initReader() {
        this.reader = this.createReader();
    }

    @Override
    public Result decodeRegion(byte[] data, int width, int height, int left, int top, int regionWidth, int regionHeight) {
        Result result = null;
        // If createReader returned null, every call returns null without decoding.
        if (this.reader == null) {
            return null;
        } else {
            try {
                long startTime = System.currentTimeMillis();
                LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, regionWidth, regionHeight, false);
                result = this.decodeSource(source, this.tryHarder);
                if (result == null && this.config != null) {
                    if (this.config.isTryRotated()) {
                        // rotate the luminance plane by 90 degrees
                        byte[] rotated = new byte[data.length];

                        for(int row = 0; row < height; ++row) {
                            for(int column = 0; column < width; ++column) {
                                // Pixel (row, column) becomes (column, height-1-row) of
                                // an image that is height wide. This is a clockwise turn, so width
                                // and height swap below.
                                rotated[column * height + height - row - 1] = data[row * width + column];
                            }
                        }

                        // Example: a 4-wide, 3-high frame with crop left 1, top 0, size 2x2
                        // becomes a 3-wide, 4-high image with crop left 3-0-2 = 1 and top 1. The
                        // region's width and height are swapped.
                        LuminanceSource rotatedSource = new PlanarYUVLuminanceSource(rotated, height, width, height - top - regionHeight, left, regionHeight, regionWidth, false);
                        result = this.decodeSource(rotatedSource, this.config.isTryHarderRotated());
                    }

                    if (result == null && this.config.isTryInverted()) {
                        // Inversion is applied to the unrotated crop.
                        result = this.decodeSource(source.invert(), this.config.isTryHarderInverted());
                    }
                }

                if (result != null) {
                    Logger.debug("Found barcode in " + (System.currentTimeMillis() - startTime) + " ms");
                }
            } catch (Exception e) {
            } finally {
                // Runs even when decoding threw, so the reader is reset before the next region.
                this.reader.reset();
            }

            return result;
        }
    }

    public final Result decodeSource(LuminanceSource source, boolean useFallback) {
        Result result = null;
        try {
            // The hints are passed with each decode instead of being stored in the reader, so
            // changes to the hints field apply at once.
            result = this.reader.decode(new BinaryBitmap(new HybridBinarizer(source)), this.hints);
        } catch (Exception e) {
        }

        if (useFallback && result == null) {
            try {
                result = this.reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), this.hints);
            } catch (Exception e) {
            }
        }

        return result;
    }
}
