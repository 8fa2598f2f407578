/*
 * JSON adapter factory that serves one fixed adapter for one exact type. It answers null for other
 * types or whenever annotations are present, which lets lookup continue to other factories.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class SingleTypeAdapterFactory implements JsonAdapter.Factory {
   public final Type type;
   public final JsonAdapter adapter;

   public SingleTypeAdapterFactory(Type type, JsonAdapter adapter) {
      this.type = type;
      this.adapter = adapter;
   }

   @Override
   public final JsonAdapter<?> create(Type requested, Set<? extends Annotation> annotations, MoshiAdapterFactory moshi) {
      JsonAdapter result = null;
      JsonAdapter matched = null;
      // Any qualifier annotation disqualifies the match, even when the type is equal.
      if (annotations.isEmpty()) {
         Set<Annotation> noAnnotations = AnnotationUtils.NO_ANNOTATIONS;
         // Compares by type equality, so for example List<String> does not match List<Integer>.
         if (TypeUtils.typesEqual(this.type, requested)) {
            matched = this.adapter;
         }

         result = matched;
      }

      return result;
   }
}
