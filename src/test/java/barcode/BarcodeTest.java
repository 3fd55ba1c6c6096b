/*
 * Robolectric tests of the barcode decoders on synthetic 640×480 frames. blank gives a white
 * luminance plane, paint stamps a zxing-drawn QR or Code 128 matrix onto it, and frame wraps the
 * plane in a fake CameraX ImageProxy made of reflection proxies. Recorder captures what the
 * analyzer reports, and RegionRecorder captures the crop a CroppedDecoder chooses instead of
 * decoding it.
 */
package barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Rect;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import analyzer.ImageAnalyzer;
import model.AnalysisResult;
import settings.DecodeOptions;

@RunWith(RobolectricTestRunner.class)
@Config(application = BarcodeTest.LibraryApplication.class)
public class BarcodeTest {
    /** The library needs no app start: a plain Application instead of the manifest's. */
    public static class LibraryApplication extends Application {
    }
    /**
     * Every byte array here is indexed row by row with width W.
     */
    static final int W = 640, H = 480;

    static class Recorder implements ImageAnalyzer.AnalyzerCallback {
        AnalysisResult result;
        int failures;

        public void onSuccess(AnalysisResult result) { this.result = result; }

        public void onFailure(Throwable e) { failures++; }
    }

    /**
     * Returning null ends each decode without a result; region keeps the crop from the latest
     * call.
     */
    static class RegionRecorder extends CroppedDecoder {
        int[] region;

        RegionRecorder(DecodeOptions options) { super(options); }

        public Result decodeRegion(byte[] data, int width, int height, int left, int top, int regionWidth, int regionHeight) {
            region = new int[] {left, top, regionWidth, regionHeight};
            return null;
        }
    }

    public static byte[] blank() {
        byte[] y = new byte[W * H];
        Arrays.fill(y, (byte) 255);
        return y;
    }

    /** Paints m with its top-left at (left, top); turned swaps its axes, inverted swaps black and white. */
    public static byte[] paint(byte[] y, BitMatrix m, int left, int top, boolean turned, boolean inverted) {
        for (int r = 0; r < m.getHeight(); r++) {
            for (int c = 0; c < m.getWidth(); c++) {
                // m.get takes the column, then the row. turned swaps the two offsets, which
                // transposes the code, and a pixel is black when its bit differs from inverted, so
                // an inverted code has light modules on black.
                y[(top + (turned ? c : r)) * W + left + (turned ? r : c)] = m.get(c, r) != inverted ? 0 : (byte) 255;
            }
        }
        return y;
    }

    public static BitMatrix qr(String text, int size) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    }

    static BitMatrix code128() {
        return new Code128Writer().encode("1234", BarcodeFormat.CODE_128, 180, 100);
    }

    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Object... answers) {
        Map<Object, Object> map = new HashMap<>();
        // answers alternate a method name and its return value. A method that is not listed
        // returns null, which fails on unboxing if the method returns a primitive.
        for (int i = 0; i < answers.length; i += 2) map.put(answers[i], answers[i + 1]);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> map.get(m.getName()));
    }

    /** A YUV_420_888 frame: Y rows padded to W + 16, U and V interleaved with pixel stride 2. */
    public static ImageProxy frame(byte[] y, int rotation) {
        // Each Y row gets 16 spare bytes, so the row stride differs from the width and the copy
        // has to honour it.
        byte[] padded = new byte[(W + 16) * H];
        for (int r = 0; r < H; r++) System.arraycopy(y, r * W, padded, r * (W + 16), W);
        byte[] uv = new byte[W * H / 2];
        Arrays.fill(uv, (byte) 128);
        // U and V share one array: U starts at byte 0 and V, a slice, at byte 1, each with pixel
        // stride 2, which gives an interleaved chroma layout.
        Object[] planes = {
            fake(ImageProxy.PlaneProxy.class, "getBuffer", ByteBuffer.wrap(padded), "getRowStride", W + 16, "getPixelStride", 1),
            fake(ImageProxy.PlaneProxy.class, "getBuffer", ByteBuffer.wrap(uv), "getRowStride", W, "getPixelStride", 2),
            fake(ImageProxy.PlaneProxy.class, "getBuffer", ByteBuffer.wrap(uv, 1, uv.length - 1).slice(), "getRowStride", W, "getPixelStride", 2)};
        // Arrays.copyOf makes a real PlaneProxy[], because the proxy could not cast an Object[] to
        // the return type of getPlanes.
        return fake(ImageProxy.class, "getWidth", W, "getHeight", H, "getPlanes", Arrays.copyOf(planes, 3, ImageProxy.PlaneProxy[].class),
                "getImageInfo", fake(ImageInfo.class, "getRotationDegrees", rotation));
    }

    @Test
    public void analyzeReportsTextAndFrameMetadataUprightAndTurned() throws Exception {
        // The pixels stay upright for both rotations, so this checks that decoding still succeeds
        // and that the given rotation reaches the metadata.
        for (int rotation : new int[] {0, 90}) {
            Recorder recorder = new Recorder();
            // A 200-pixel QR at (220, 140) is centred, since (640 − 200) / 2 = 220 and (480 − 200)
            // / 2 = 140.
            new MultiFormatDecoder().analyze(frame(paint(blank(), qr("hello", 200), 220, 140, false, false), rotation), recorder);
            assertEquals("hello", recorder.result.result.getText());
            assertEquals(17, recorder.result.format);
            assertArrayEquals(new int[] {W, H, rotation},
                    new int[] {recorder.result.metadata.width, recorder.result.metadata.height, recorder.result.metadata.rotationDegrees});
        }
    }

    @Test
    public void blankFrameFailsAndNextFrameIsAnalysed() throws Exception {
        MultiFormatDecoder decoder = new MultiFormatDecoder();
        Recorder recorder = new Recorder();
        // A blank frame gives one failure and no result, and the same decoder then reads the next
        // frame.
        decoder.analyze(frame(blank(), 0), recorder);
        assertEquals(1, recorder.failures);
        assertNull(recorder.result);
        decoder.analyze(frame(paint(blank(), qr("next", 200), 220, 140, false, false), 0), recorder);
        assertEquals("next", recorder.result.result.getText());
    }

    @Test
    public void regionRulesPickFullFrameCropRectOrShiftedSquare() {
        RegionRecorder plain = new RegionRecorder(null);
        // With no options the side is 0.8 × 480 = 384, left is (640 − 384) / 2 = 128 and top is
        // (480 − 384) / 2 = 48. Empty data is enough because decodeRegion never reads pixels.
        plain.decode(new byte[0], W, H);
        assertArrayEquals(new int[] {128, 48, 384, 384}, plain.region);

        DecodeOptions options = new DecodeOptions();
        options.cropRatio = 0.5F;
        options.cropLeft = 10;
        options.cropTop = -5;
        RegionRecorder shifted = new RegionRecorder(options);
        shifted.decode(new byte[0], W, H);
        // The side is 0.5 × 480 = 240, left is (640 − 240) / 2 + 10 = 210 and top is (480 − 240) /
        // 2 − 5 = 115.
        assertArrayEquals(new int[] {210, 115, 240, 240}, shifted.region);

        options.cropRect = new Rect(40, 40, 340, 240);
        shifted.decode(new byte[0], W, H);
        // cropRect replaces the shifted square: left 40, top 40, width 340 − 40 = 300 and height
        // 240 − 40 = 200, with the offsets no longer applied.
        assertArrayEquals(new int[] {40, 40, 300, 200}, shifted.region);

        options.fullFrame = true;
        shifted.decode(new byte[0], W, H);
        assertArrayEquals(new int[] {0, 0, W, H}, shifted.region);
    }

    @Test
    public void invertedCodeDecodesOnlyWithInversionOn() throws Exception {
        byte[] inverted = paint(blank(), qr("dark", 200), 220, 140, false, true);
        DecodeOptions options = new DecodeOptions();
        // With tryInverted left at its default of false, the light-on-dark QR is not read.
        assertNull(new MultiFormatDecoder(options).decode(inverted, W, H));
        options.tryInverted = true;
        assertEquals("dark", new MultiFormatDecoder(options).decode(inverted, W, H).getText());
        assertEquals("dark", new QrCodeDecoder(options).decode(inverted, W, H).getText());
    }

    @Test
    public void rotatedTryReadsTheOffCentreCropOnly() throws Exception {
        DecodeOptions options = new DecodeOptions();
        options.cropRect = new Rect(40, 40, 340, 240);
        options.tryRotated = true;
        // bars lying across the rows: only the turned copy of the crop can read them
        byte[] inside = paint(blank(), code128(), 100, 50, true, false);
        assertEquals("1234", new MultiFormatDecoder(options).decode(inside, W, H).getText());
        // This QR covers rows 270–419, wholly below the crop's bottom edge at 240, so both
        // decoders return null even with tryRotated on.
        byte[] below = paint(blank(), qr("below", 150), 100, 270, false, false);
        assertNull(new MultiFormatDecoder(options).decode(below, W, H));
        assertNull(new QrCodeDecoder(options).decode(below, W, H));
    }

    @Test
    public void qrCodeDecoderReadsQrOnly() throws Exception {
        // A 180×100 Code 128 centred at (230, 190), which the QR-only decoder rejects and the
        // multi-format decoder reads.
        byte[] linear = paint(blank(), code128(), 230, 190, false, false);
        assertNull(new QrCodeDecoder(null).decode(linear, W, H));
        assertEquals("1234", new MultiFormatDecoder().decode(linear, W, H).getText());
        assertEquals("qr", new QrCodeDecoder(null).decode(paint(blank(), qr("qr", 200), 220, 140, false, false), W, H).getText());
    }
}
