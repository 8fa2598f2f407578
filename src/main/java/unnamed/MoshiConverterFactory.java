/*
 * Retrofit converter factory backed by Moshi. For request and response bodies alike, it asks Moshi
 * for an adapter from the body type plus any JSON-qualifier annotations, wraps it as null-safe,
 * and hands it to a body converter. filterQualifiers chooses the qualifiers, so one type can be
 * given differently qualified adapters.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
  public final Moshi moshi;
  public final boolean nullSafe;

  public MoshiConverterFactory(Moshi moshi) {
    this.moshi = moshi;
    // nullSafe is always true here, so both converters always make their adapter null-safe.
    this.nullSafe = (true);
  }

  @Override
  public final Converter requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Only parameter annotations supply qualifiers for request bodies; the method annotations are
    // not consulted.
    Set<? extends Annotation> qualifiers = filterQualifiers(parameterAnnotations);
    JsonAdapter adapter = moshi.adapter(type, qualifiers, null);
    if (nullSafe) {
      adapter = adapter.nullSafe();
    }
    return new JsonRequestBodyConverter<>(adapter);
  }


  @Override
  public final Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    Set<? extends Annotation> qualifiers = filterQualifiers(annotations);
    JsonAdapter adapter = moshi.adapter(type, qualifiers, null);
    if (nullSafe) {
      adapter = adapter.nullSafe();
    }
    return new JsonResponseConverter<>(adapter);
  }

  public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    return result != null
        ? Collections.unmodifiableSet(result)
        : Collections.<Annotation>emptySet();
  }
}
