// Stand-in for the app's backend (not the real service): writes plain solid-colour PNG images, the
// stand-in for every picture the real backend would draw or generate.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Png {
    private Png() {}

    static final int MAX_SIDE = 2048;

    /** A w x h PNG (8-bit RGB) filled with rgb (0xRRGGBB); sides are clamped to 1..MAX_SIDE. */
    static byte[] solid(int w, int h, int rgb) {
        w = Math.max(1, Math.min(MAX_SIDE, w));
        h = Math.max(1, Math.min(MAX_SIDE, h));
        byte r = (byte) (rgb >> 16), g = (byte) (rgb >> 8), b = (byte) rgb;
        byte[] row = new byte[1 + w * 3]; // filter byte 0, then RGB triples
        for (int x = 0; x < w; x++) { row[1 + 3 * x] = r; row[2 + 3 * x] = g; row[3 + 3 * x] = b; }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int y = 0; y < h; y++) {
            deflater.setInput(row);
            while (!deflater.needsInput()) idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.finish();
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0}); // depth 8, colour type RGB, deflate, no filter, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A stable colour for a text (used for seed pictures and stand-in images). */
    static int colorOf(String text) {
        int hash = text == null ? 0 : text.hashCode();
        double h6 = ((hash & 0x7fffffff) % 360) / 60.0, s = 0.45, v = 0.85;
        double c = v * s, x = c * (1 - Math.abs(h6 % 2 - 1)), m = v - c;
        double[] rgb = switch ((int) h6) {
            case 0 -> new double[]{c, x, 0};
            case 1 -> new double[]{x, c, 0};
            case 2 -> new double[]{0, c, x};
            case 3 -> new double[]{0, x, c};
            case 4 -> new double[]{x, 0, c};
            default -> new double[]{c, 0, x};
        };
        int r = (int) Math.round((rgb[0] + m) * 255), g = (int) Math.round((rgb[1] + m) * 255), b = (int) Math.round((rgb[2] + m) * 255);
        return (r << 16) | (g << 8) | b;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24); out.write(v >>> 16); out.write(v >>> 8); out.write(v);
    }
}
