package unnamed;

import com.tellevia.talky.bean.RoleTag;

import kotlin.jvm.functions.Function1;

public final class RoleTagFieldExtractor implements Function1<Object, Object> {

  @Override
  public final Object invoke(Object value) {
    // The value must be a RoleTag or the cast throws.
    return ((RoleTag) value).getTagName();
  }
}
