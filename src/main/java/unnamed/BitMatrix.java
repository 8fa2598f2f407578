/*
 * Stores a two-dimensional grid of bits, packed 32 to an int in row-major order, with each row
 * padded to whole ints. Reads go through get, and clone, equals, hashCode and toString all work on
 * the packed array.
 */
package unnamed;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        // Both dimensions must be at least 1, so no row or column count of zero reaches the size
        // calculation.
        if (width <= 0 || height <= 0) {
            Logger2.fail("Both dimensions must be greater than 0");
            throw null;
        }
        this.width = width;
        this.height = height;
        // Rounds the row width up to whole ints; for example, width 33 gives (33 + 31) / 32 = 2
        // ints per row.
        rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    /**
     * Takes the packed array as given, with no check that its length matches rowSize times height.
     */
    public BitMatrix(int width, int height, int rowSize, int[] bits) {
        this.width = width;
        this.height = height;
        this.rowSize = rowSize;
        this.bits = bits;
    }

    public final boolean get(int x, int y) {
        // The row starts at rowSize * y, the int is x / 32 within it, and the bit is x & 31
        // counted from the low end; for example, x = 37, y = 1, rowSize = 2 reads int 3, bit 5.
        return (bits[rowSize * y + x / 32] >>> (x & 31) & 1) != 0;
    }

    public final Object clone() throws CloneNotSupportedException {
        int[] source = bits;
        // Gives the clone its own copy of the bit array, so changes to one matrix's bits do not
        // show in the other.
        return new BitMatrix(width, height, rowSize, source.clone());
    }

    public final boolean equals(Object other) {
        if (!(other instanceof BitMatrix matrix)) {
            return false;
        } else {
            return width == matrix.width && height == matrix.height && rowSize == matrix.rowSize && Arrays.equals(bits, matrix.bits);
        }
    }

    public final int hashCode() {
        int hash = width;
        hash = (hash * 31 + hash) * 31 + height;
        hash = hash * 31 + rowSize;
        return hash * 31 + Arrays.hashCode(bits);
    }

    public final String toString() {
        int width = this.width;
        int height = this.height;
        StringBuilder builder = new StringBuilder((width + 1) * height);
        int y = 0;

        while (true) {
            int x;
            if (y >= height) {
                return builder.toString();
            } else {
                x = 0;

                while (true) {
                    if (x >= width) {
                        builder.append("\n");
                        break;
                    }
                    String cell;
                    // A set cell prints as "X " and a clear cell as two spaces, and each row ends
                    // with a newline.
                    if (get(x, y)) {
                        cell = "X ";
                    } else {
                        cell = "  ";
                    }

                    builder.append(cell);
                    ++x;
                }

                ++y;
            }
        }
    }
}
