package model;

/**
 * Size and rotation of the frame a result was read from.
 */
public final class ImageMetadata {
    /**
     * Width and height of the frame as captured, before rotationDegrees is applied.
     */
    public final int width;
    public final int height;
    public final int rotationDegrees;

    public ImageMetadata(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }
}
