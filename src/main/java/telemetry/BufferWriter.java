/*
 * Builds serialized tables and vectors through a ByteWriter. writeTable opens a three-field table,
 * adds the three offsets as fields 2, 1 and 0 in that order, and returns the offset from endTable.
 * Each vector helper opens a vector with its element size, count and alignment, writes the
 * elements and returns the offset from endVector.
 */
package telemetry;

public abstract class BufferWriter extends BaseWriter {

    public static int endOffset(ByteWriter builder) {
        return builder.endTable();
    }

    public static int writeTable(ByteWriter builder, int x, int y, int z) {
        builder.startTable(3);
        addFieldTwo(builder, z);
        addFieldOne(builder, y);
        addFieldZero(builder, x);
        return endOffset(builder);
    }

    public static int createByteVector(ByteWriter builder, byte[] data) {
        int i;
        builder.startVector(1, data.length, 1);
        // Writes from the last index down to 0. For an empty array nothing is written and an empty
        // vector is ended.
        for (i = data.length - 1; i >= 0; i--) {
            builder.putByte(data[i]);
        }
        return builder.endVector();
    }

    private static void addFieldZero(ByteWriter builder, int x) {
        builder.addOffset(0, x);
    }

    public static int createIntVector(ByteWriter builder, int[] data) {
        int i;
        // Both the element size and the alignment are 4 bytes, one int per element.
        builder.startVector(4, data.length, 4);
        for (i = data.length - 1; i >= 0; i--) {
            builder.putInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createByteArray(ByteWriter builder, byte[] data) {
        int i;
        // Takes the same steps as createByteVector, with one-byte elements.
        builder.startVector(1, data.length, 1);
        for (i = data.length - 1; i >= 0; i--) {
            builder.putByte(data[i]);
        }
        return builder.endVector();
    }

    private static void addFieldOne(ByteWriter builder, int y) {
        builder.addOffset(1, y);
    }

    private static void addFieldTwo(ByteWriter builder, int z) {
        builder.addOffset(2, z);
    }
}
