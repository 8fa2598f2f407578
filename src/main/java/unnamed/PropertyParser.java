/*
 * Holds two key sets for reading properties, one matching "ef" and one matching "nm" and "v", plus
 * five mutable parser fields that start null.
 */
package unnamed;

public final class PropertyParser {
    public static final JsonReader2.Keys EF_NAME_OPTIONS = JsonReader2.Keys.of("ef");
    public static final JsonReader2.Keys NM_V_OPTIONS = JsonReader2.Keys.of("nm", "v");
    public IntegerDataSourceFactory pathParser;
    public AnimatedFloat fillParser;
    public AnimatedFloat strokeParser;
    public AnimatedFloat widthParser;
    public AnimatedFloat dashParser;
}
