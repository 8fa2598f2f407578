/*
 * Map base whose entry set is supplied at construction and returned by createEntrySet, with the
 * base built from 0. The entries field is transient and is skipped by serialization. FieldRefs
 * looks up reflective handles to the class's "map" and "size" fields.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializedMap<K, V> extends BaseMap<K, V> implements Serializable {
    private static final long serialVersionUID = 0;
    public final transient EntrySet entries;

    public SerializedMap(EntrySet entrySet) {
        super(0);
        this.entries = entrySet;
    }

    @Override // unnamed.BaseMap
    public final EntrySetView createEntrySet() {
        return this.entries;
    }

    public static final class FieldRefs {
        public static final ReflectionUtil.FieldRef<SerializedMap> MAP_FIELD = ReflectionUtil.findField(SerializedMap.class, "map");
        public static final ReflectionUtil.FieldRef<SerializedMap> SIZE_FIELD = ReflectionUtil.findField(SerializedMap.class, "size");
    }
}
