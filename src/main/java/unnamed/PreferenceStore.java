package unnamed;

public interface PreferenceStore {
   boolean contains(String key);

   StoreEntry getEntry(String key);

   boolean isEnabled();

   /**
    * Stores data under a key together with a long value.
    */
   void store(String key, long value, StoreData data);
}
