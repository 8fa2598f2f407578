package unnamed;

import java.util.Map;

    public final class TagNameExtractor implements Mapper {
        @Override
        public final Object invoke(Object obj) {
            Map map = (Map) obj;
            map.getClass();
            String str = (String) map.get("tag_name");
            return str == null ? "" : str;
        }
    }
