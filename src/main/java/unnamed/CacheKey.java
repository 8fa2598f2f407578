/*
 * Keeps a list, separator, weight, label and code as a key; the hash uses only separator, label
 * and code.
 */
package unnamed;

import java.util.ArrayList;

public final class CacheKey {
    public final String code;
    public final String label;
    public final ArrayList items;
    public final char separator;
    public final double weight;

    public CacheKey(ArrayList items, char separator, double weight, String label,
             String code) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.label = label;
        this.code = code;
    }

    /**
     * Seeds the combine with 31 * separator, so ',' (44) gives 1364, then adds code.hashCode(); a
     * null code throws NullPointerException.
     */
    public static int computeHash(char separator, String label, String code) {
        return code.hashCode() + ViewUtils.hashCombine(31 * separator, 31, label);
    }

    @Override
    public final int hashCode() {
       return computeHash(separator, label, code);
    }


}
