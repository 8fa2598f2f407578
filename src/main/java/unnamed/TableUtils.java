/*
 * Helpers for a compact hash table plus a Moshi list parser. The bucket table holds 1-based entry
 * indexes and is stored as bytes, shorts or ints depending on its size. Each int in entries packs
 * the high hash bits, above mask, with the 1-based index of the next chained entry in the bits
 * under mask; 0 ends the chain.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.tellevia.talky.moshi.MoshiHelper;

import java.util.List;

public final class TableUtils {

    public static Object newTable(int size) {
        // Size must be a power of two from 2 to 2^30; for example, 256 gives byte[256], 512 gives
        // short[512], 131072 gives an int array, and 257 is rejected.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else if (size <= 256) {
            return new byte[size];
        } else if (size <= 65536) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

    public static int mergeBits(int i, int j, int k) {
        // Takes the bits of j where k is set and the bits of i elsewhere; for example, i=0b1100,
        // j=0b0011 and k=0b0101 give 0b1001.
        return i & ~k | j & k;
    }

    public static int findEntry(Object key, Object valueOrNull, int mask, Object table,
            int[] entries, Object[] keys, Object[] values) {
        // A null key hashes to 0; any other key's hashCode is multiplied, rotated and multiplied
        // again before masking.
        int hash = key == null ? 0 : 0x1b873593 * Integer.rotateLeft(key.hashCode() * 0xcc9e2d51, 15);
        int slot = hash & mask;
        int bucket = getEntry(slot, table);

        if (bucket == 0)
            return -1;

        int hashPrefix = hash & ~mask;
        int prevIdx = -1;

        int currentIdx = bucket - 1;

        while (true) {
            int combined = entries[currentIdx];
            int storedHash = combined & ~mask;
            int next = combined & mask;
            if (storedHash == hashPrefix
                    && (java.util.Objects.equals(key, keys[currentIdx])
                            && (values == null
                                    || java.util.Objects.equals(valueOrNull, values[currentIdx])))) {
                // Unlinks the match. A chain head is replaced in the bucket table; otherwise the
                // predecessor's next bits are overwritten and its hash bits kept.
                if (prevIdx == -1) {
                    setEntry(slot, next, table);
                } else {
                    entries[prevIdx] = mergeBits(entries[prevIdx], next, mask);
                }

                return currentIdx;
            }

            if (next == 0)
                return -1;

            prevIdx = currentIdx;
            currentIdx = next - 1;
        }
    }

    /**
     * Any parse failure or a JSON null yields an empty list rather than an exception.
     */
    public static List parseList(String jsonString) {
        Object target;
        List result;

        try {
            Moshi.Builder builder = MoshiHelper.newBuilder();
            JsonAdapter adapter = builder.build().adapter(new ListTypeToken().getType());
            target = adapter.nullSafe().fromJson(jsonString);
        } catch (Throwable throwable) {
            target = null;
        }

        result = (List) target;
        if (result == null)
            return java.util.Collections.emptyList();
        return result;
    }

    public static int getEntry(int index, Object table) {
        int result;
        if (table instanceof byte[]) {
            // The mask undoes sign extension, so a stored byte 0xFF reads as 255 instead of -1.
            result = ((byte[]) table)[index] & 0xff;
        } else if (table instanceof short[]) {
            result = ((short[]) table)[index] & 0xffff;
        } else {
            result = ((int[]) table)[index];
        }

        return result;
    }

    public static void setEntry(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

}
