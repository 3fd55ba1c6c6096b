/*
 * Public mutable fields with matching getters hold the settings that CroppedDecoder reads.
 * BarcodeTest changes a field after the decoder is built and sees the next decode follow it.
 */
package settings;

import android.graphics.Rect;

import java.util.Map;

/**
 * Options of a CroppedDecoder. The defaults match a decoder built without options.
 */
public class DecodeOptions {
    /**
     * This is the shared DEFAULT_HINTS map itself, so putting a value into it changes the defaults
     * for every options object that still holds it.
     */
    public Map hints = DecodeDefaults.DEFAULT_HINTS;
    public boolean tryHarder = true;
    /**
     * Fraction of the frame's shorter side used as the side of the centred square; 0.8 of 480
     * gives 384.
     */
    public float cropRatio = 0.8F;
    /**
     * cropLeft and cropTop shift that square by pixels and may be negative.
     */
    public int cropLeft = 0;
    public int cropTop = 0;
    public boolean fullFrame = false;
    /**
     * When set, this replaces the square, and fullFrame takes precedence over it.
     */
    public Rect cropRect;
    public boolean tryRotated = false;
    public boolean tryHarderRotated = false;
    public boolean tryInverted = false;
    public boolean tryHarderInverted = false;

    public Map getHints() {
        return this.hints;
    }

    public boolean isTryHarder() {
        return this.tryHarder;
    }

    public float getCropRatio() {
        return this.cropRatio;
    }

    public int getCropLeft() {
        return this.cropLeft;
    }

    public int getCropTop() {
        return this.cropTop;
    }

    public boolean isFullFrame() {
        return this.fullFrame;
    }

    public Rect getCropRect() {
        return this.cropRect;
    }

    public boolean isTryRotated() {
        return this.tryRotated;
    }

    public boolean isTryHarderRotated() {
        return this.tryHarderRotated;
    }

    public boolean isTryInverted() {
        return this.tryInverted;
    }

    public boolean isTryHarderInverted() {
        return this.tryHarderInverted;
    }
}
