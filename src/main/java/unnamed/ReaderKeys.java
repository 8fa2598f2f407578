/*
 * Prebuilt key sets for a JsonReader2: four field keys ("fc", "sc", "sw", "t") and the single key
 * "a".
 */
package unnamed;

public final class ReaderKeys {
    public static final JsonReader2.Options FIELD_KEYS = JsonReader2.Options.of("fc", "sc", "sw", "t");
    public static final JsonReader2.Options NAME_KEY = JsonReader2.Options.of("a");
}
