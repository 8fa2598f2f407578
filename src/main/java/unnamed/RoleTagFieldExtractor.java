package unnamed;

import com.tellevia.talky.bean.RoleTag;

public final class RoleTagFieldExtractor implements ValueFunction {

  @Override
  public final Object invoke(Object value) {
    // The value must be a RoleTag or the cast throws.
    return ((RoleTag) value).tagName;
  }
}
