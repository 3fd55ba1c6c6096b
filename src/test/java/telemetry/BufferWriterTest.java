/*
 * Checks that BufferWriter's helpers write FlatBuffers layout through a ByteWriter. Byte and int
 * vectors are checked as whole finished buffers, and writeTable's three string offsets are checked
 * as fields of one table. Fields reads those fields back with the FlatBuffers Table accessors.
 */
package telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

import org.junit.Test;

public class BufferWriterTest {

    static class Fields extends Table {
        Fields(ByteBuffer bb) {
            // The buffer begins with the root table's offset relative to the buffer position.
            // Adding the position gives the table's absolute start.
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        String slot(int i) {
            // Field entries in the vtable start at offset 4 and step by 2, one 16-bit entry per
            // field. __string follows the stored offset to the text.
            return __string(__offset(4 + 2 * i) + bb_pos);
        }
    }

    @Test
    public void vectorsGiveFlatBuffersBytes() {
        // root offset, length, elements, then the pad that aligns the length
        byte[] bytes = {4, 0, 0, 0, 3, 0, 0, 0, 1, 2, 3, 0};
        ByteWriter builder = new ByteWriter();
        // createByteVector and createByteArray must produce identical bytes for the same input.
        builder.finish(BufferWriter.createByteVector(builder, new byte[] {1, 2, 3}));
        assertArrayEquals(bytes, builder.sizedByteArray());
        builder = new ByteWriter();
        builder.finish(BufferWriter.createByteArray(builder, new byte[] {1, 2, 3}));
        assertArrayEquals(bytes, builder.sizedByteArray());
        builder = new ByteWriter();
        builder.finish(BufferWriter.createIntVector(builder, new int[] {1, 258}));
        assertArrayEquals(new byte[] {4, 0, 0, 0, 2, 0, 0, 0, 1, 0, 0, 0, 2, 1, 0, 0}, builder.sizedByteArray());
    }

    @Test
    public void writeTablePutsXYZInSlotsZeroOneTwo() {
        ByteWriter builder = new ByteWriter();
        int x = builder.createString("x");
        int y = builder.createString("y");
        int z = builder.createString("z");
        builder.finish(BufferWriter.writeTable(builder, x, y, z));
        Fields fields = new Fields(builder.dataBuffer());
        assertEquals("x", fields.slot(0));
        assertEquals("y", fields.slot(1));
        assertEquals("z", fields.slot(2));
    }
}
