package telemetry;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBufferBuilder with the two-argument addOffset that BufferWriter calls.
 */
public class ByteWriter extends FlatBufferBuilder {

    /**
     * Puts offset into field slot; an offset of 0 is left out as the default.
     */
    public void addOffset(int slot, int offset) {
        // FlatBufferBuilder skips a field equal to the default unless forceDefaults is set.
        addOffset(slot, offset, 0);
    }
}
