package util;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public abstract class ImageCopier {

    /**
     * Copies a YUV_420_888 image into data as NV21: the Y plane, then V and U interleaved at half
     * resolution. Row and pixel strides of each plane are honoured.
     */
    public static void copy(ImageProxy image, byte[] data) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();

        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                // Copied pixel by pixel, so row padding beyond width is dropped.
                data[row * width + column] = y.get(row * yRowStride + column * yPixelStride);
            }
        }

        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        // U's row and pixel stride are used for V as well.
        int uvPixelStride = planes[1].getPixelStride();
        // For 640x480 the output is 640*480 + 2*320*240 = 460800 bytes; data must be at least that
        // long.
        int offset = width * height;
        // Chroma is half width and half height, so an odd width or height loses its last column or
        // row.
        for (int row = 0; row < height / 2; row++) {
            for (int column = 0; column < width / 2; column++) {
                int index = row * uvRowStride + column * uvPixelStride;
                // NV21 puts V before U in each pair.
                data[offset++] = v.get(index);
                data[offset++] = u.get(index);
            }
        }
    }
}
