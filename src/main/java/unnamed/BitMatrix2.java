/*
 * Holds a rectangular grid of byte cells addressed by column x and row y. Rows are stored first,
 * so every access indexes cells[y][x]. Cells are written as raw values or as 0/1 flags, and the
 * grid renders as text with two characters per cell.
 */
package unnamed;

import java.lang.reflect.Array;

public final class BitMatrix2 {
    public final byte[][] cells;
    public final int height;
    public final int width;

    public BitMatrix2(int width, int height) {
        // Array.newInstance with dimensions height then width yields cells[height][width], which
        // matches the [y][x] indexing in get and set. A matrix with width 3 and height 2 holds 2
        // rows of 3 bytes.
        this.cells = (byte[][])Array.newInstance(Byte.TYPE, height, width);
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.cells[y][x];
    }

    public final void set(int x, int y, int value) {
        this.cells[y][x] = (byte)value;
    }

    public final void setFlag(int x, int y, boolean flag) {
        this.cells[y][x] = (byte)(flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.width * 2 * this.height + 2);
        for (int i = 0; i < this.height; ++i) {
            byte[] row = this.cells[i];
            for (int j = 0; j < this.width; ++j) {
                byte cell = row[j];
                if (cell != 0) {
                    // Values other than 0 and 1 print as two spaces so columns stay aligned. A row
                    // holding 1, 0, 5 renders as " 1 0  " followed by a newline.
                    if (cell != 1) {
                        stringBuilder.append("  ");
                        continue;
                    }
                    stringBuilder.append(" 1");
                    continue;
                }
                stringBuilder.append(" 0");
            }
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }
}
