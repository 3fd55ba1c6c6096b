/*
 * Copies each camera frame into a byte buffer and decodes barcodes from it, first turning frames
 * rotated by 90 or 270 degrees upright. A buffer is allocated only while busy is false, and busy
 * is then set. After a failed or throwing decode the buffer goes back into frameQueue, so later
 * frames reuse it. A successful decode clears busy and hands the buffer out inside the result, so
 * the next frame gets a new buffer.
 */
package barcode;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import analyzer.ImageAnalyzer;
import model.AnalysisResult;
import model.ImageMetadata;
import util.ImageCopier;

public abstract class FrameAnalyzer implements ImageAnalyzer {
    public final Queue frameQueue = new ConcurrentLinkedQueue();
    public final AtomicBoolean busy = new AtomicBoolean(false);

    public abstract Result decode(byte[] data, int width, int height);

    @Override
    public void analyze(ImageProxy image, AnalyzerCallback callback) {
        if (!this.busy.get()) {
            int width = image.getWidth();
            int height = image.getHeight();
            // Y plane plus the interleaved UV plane
            int size = width * height + width * height / 4 * 2;
            // For a 640x480 frame this is 307200 + 76800*2 = 460800 bytes, one and a half bytes
            // per pixel.
            byte[] buffer = new byte[size];
            this.frameQueue.add(buffer);
            this.busy.set(true);
        }

        if (!this.frameQueue.isEmpty()) {
            byte[] data = (byte[])this.frameQueue.poll();

            try {
                int rotationDegrees = image.getImageInfo().getRotationDegrees();
                int width = image.getWidth();
                int height = image.getHeight();

                ImageCopier.copy(image, data);
                Result result;
                // Frames at 0 and 180 degrees are decoded as stored. Only 90 and 270 swap the
                // axes.
                if (rotationDegrees != 90 && rotationDegrees != 270) {
                    result = this.decode(data, width, height);
                } else {
                    byte[] rotated = new byte[data.length];

                    for(int row = 0; row < height; ++row) {
                        for(int column = 0; column < width; ++column) {
                            // Only the first width*height luminance bytes are moved, and the rest
                            // of rotated stays zero. Example with width 4 and height 3: pixel
                            // (0,0) goes to index 2, the right end of the first row of a 3-wide
                            // image.
                            rotated[column * height + height - row - 1] = data[row * width + column];
                        }
                    }

                    // The width and height are swapped because the rotated image is height pixels
                    // wide.
                    result = this.decode(rotated, height, width);
                }

                if (result != null) {
                    ImageMetadata metadata = new ImageMetadata(width, height, rotationDegrees);
                    this.busy.set(false);
                    // The result carries the unrotated copy together with the camera's width,
                    // height and rotation.
                    AnalysisResult analysisResult = new AnalysisResult(data, ImageFormat.NV21, metadata, result);
                    callback.onSuccess(analysisResult);
                    return;
                }

                this.frameQueue.add(data);
                callback.onFailure(null);
            } catch (Exception e) {
                this.frameQueue.add(data);
                callback.onFailure(null);
            }
        }
    }
}
