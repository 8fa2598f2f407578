/*
 * Returns the "tag_name" entry of a map as a String, or an empty string when the key is missing or
 * maps to null. A null map throws NullPointerException.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

    public final class TagNameExtractor implements Function1<Object, Object> {
        @Override
        public final Object invoke(Object obj) {
            Map map = (Map) obj;
            map.getClass();
            String str = (String) map.get("tag_name");
            return str == null ? "" : str;
        }
    }
