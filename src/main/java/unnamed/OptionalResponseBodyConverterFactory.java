/*
 * Converter factory that lets response bodies be declared as Optional: it claims only Optional
 * return types, looks up the converter for the type argument, and wraps that converter's result.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class OptionalResponseBodyConverterFactory extends BodyConverter.Factory {
    public static final OptionalResponseBodyConverterFactory INSTANCE = new OptionalResponseBodyConverterFactory();

    public static final class OptionalConverter<T> implements BodyConverter<ResponseBody, Optional<T>> {

        public final BodyConverter<ResponseBody, T> delegate;

        public OptionalConverter(BodyConverter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Optional<T> convert(ResponseBody value) throws IOException {
            // A null from the inner converter becomes Optional.empty() rather than an error.
            return Optional.ofNullable(delegate.convert(value));
        }
    }

    @Override
    public final BodyConverter<ResponseBody, ?> responseConverter(Type type, Annotation[] annotations, RetrofitClient retrofit) {
        if (TypeUtils.rawType(type) != Optional.class) {
            return null;
        }
        // Uses the upper bound of the first type argument, so Optional<? extends Foo> looks up a
        // converter for Foo.
        Type parameterUpperBound = TypeUtils.parameterUpperBound(0, (ParameterizedType) type);
        return new OptionalConverter<>(retrofit.findResponseConverter(parameterUpperBound, annotations));
    }
}
