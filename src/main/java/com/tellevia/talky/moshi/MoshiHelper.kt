package com.tellevia.talky.moshi

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.AnnotationUtils
import unnamed.BooleanTypeAdapter
import unnamed.DoubleTypeAdapter
import unnamed.Errors
import unnamed.ExceptionHelper
import unnamed.FloatTypeAdapter
import unnamed.FromJsonAdapterBinding
import unnamed.FromJsonSingleBinding
import unnamed.IntTypeAdapter
import unnamed.JsonStreamReader
import unnamed.JsonStreamWriter
import unnamed.JsonTypeAdapter
import unnamed.Logger2
import unnamed.LongTypeAdapter
import unnamed.MapAdapter
import unnamed.MethodAdapterFactory
import unnamed.MethodAdapterFactory.Binding
import unnamed.MethodMarker
import unnamed.MoshiAdapterFactory
import unnamed.NullableListAdapter
import unnamed.StringTypeAdapter
import unnamed.ToJsonAdapterBinding
import unnamed.ToJsonMarker
import unnamed.ToJsonSingleBinding

/**
 * Registers this app's JSON adapters, including reflective bindings built from the annotated
 * methods of HashMapAdapter.
 */
object MoshiHelper {
    // Builds the adapter builder with primitive adapters and the HashMap adapter methods registered.
    fun createBuilder(): MoshiAdapterFactory.Builder? {
        val builder = MoshiAdapterFactory.Builder()
        builder.add(String::class.java, StringTypeAdapter())
        builder.add(Int::class.java, IntTypeAdapter())
        builder.add(Long::class.java, LongTypeAdapter())
        builder.add(Float::class.java, FloatTypeAdapter())
        builder.add(Double::class.java, DoubleTypeAdapter())
        builder.add(Boolean::class.java, BooleanTypeAdapter())
        builder.add(NullableListAdapter.FACTORY)
        builder.add(MapAdapter.FACTORY)
        val hashMapAdapter = HashMapAdapter()
        val jsonBindings: MutableList<Binding> = ArrayList()
        val fromJsonBindings: MutableList<Binding> = ArrayList()
        // Walks HashMapAdapter and each superclass up to, but not including, Object, so inherited
        // annotated methods are bound too. c stays non-null inside the loop because the walk stops
        // at Object before superclass could yield null.
        var c: Class<*>? = HashMapAdapter::class.java
        while (c !== Any::class.java) {
            for (declaredMethod in c!!.declaredMethods) {
                if (declaredMethod.isAnnotationPresent(ToJsonMarker::class.java)) {
                    // Lets reflection invoke the method even when it is not public.
                    declaredMethod.isAccessible = true
                    val resultType: Type = declaredMethod.genericReturnType
                    val parameterTypes = declaredMethod.genericParameterTypes
                    val parameterAnnotations = declaredMethod.parameterAnnotations
                    var jsonBinding: Binding? = null

                    // Validate toJson(JsonWriter, T, JsonAdapter, ...) methods.
                    if (parameterTypes.size >= 2 && parameterTypes[0] === JsonStreamWriter::class.java && resultType === Void.TYPE) {
                        var delegateAnnotationsMatch = true
                        for (i in 2 until parameterTypes.size) {
                            val p = parameterTypes[i]
                            if (p !is ParameterizedType || p.rawType !== JsonTypeAdapter::class.java) {
                                delegateAnnotationsMatch = false
                                break
                            }
                        }
                        if (delegateAnnotationsMatch) {
                            jsonBinding = ToJsonAdapterBinding(
                                parameterTypes[1],
                                AnnotationUtils.jsonQualifiers(parameterAnnotations[1]),
                                hashMapAdapter,
                                declaredMethod,
                                parameterTypes.size,
                                2,
                                true
                            )
                        }
                    }

                    // Validate toJson(T) methods.
                    if (jsonBinding == null) {
                        if (parameterTypes.size == 1 && resultType !== Void.TYPE) {
                            // Nullability of the value is taken from any parameter annotation
                            // whose simple name is Nullable, whatever its package.
                            jsonBinding = ToJsonSingleBinding(
                                parameterTypes[0],
                                AnnotationUtils.jsonQualifiers(parameterAnnotations[0]),
                                hashMapAdapter,
                                declaredMethod,
                                parameterTypes.size,
                                parameterAnnotations[0]
                                    .any { it.annotationClass.java.simpleName == "Nullable" },
                                parameterTypes,
                                resultType,
                                AnnotationUtils.jsonQualifiers(parameterAnnotations[0]),
                                AnnotationUtils.jsonQualifiers(declaredMethod.annotations)
                            )
                        } else {
                            Errors.report(
                                "Unexpected signature for ", declaredMethod,
                                ".\n"
                                        + "@ToJson method signatures may have one of the following structures:\n"
                                        + "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n"
                                        + "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                                        + "    <any access modifier> R toJson(T value) throws <any>;\n"
                            )
                            return null
                        }
                    }
                    // Two toJson bindings for the same type and qualifier set would be ambiguous,
                    // so a second one is rejected. Null is returned if throwWithMessage returns.
                    val conflict: Binding? =
                        MethodAdapterFactory.findConflict(jsonBindings, jsonBinding.type, jsonBinding.qualifiers)
                    if (conflict != null) {
                        ExceptionHelper.throwWithMessage(
                            StringBuilder("Conflicting @ToJson methods:\n    ")
                                .append(conflict.method),
                            "\n    ",
                            jsonBinding.method
                        )
                        return null
                    }
                    jsonBindings.add(jsonBinding)
                }
                // Methods marked MethodMarker are bound as fromJson methods.
                if (declaredMethod.isAnnotationPresent(MethodMarker::class.java)) {
                    declaredMethod.isAccessible = true
                    val resultType: Type = declaredMethod.genericReturnType
                    // Qualifiers come from the method's own annotations, since they describe the
                    // returned type.
                    val qualifiers: Set<Annotation> = AnnotationUtils.jsonQualifiers(declaredMethod.annotations)
                    val parameterTypes = declaredMethod.genericParameterTypes
                    val parameterAnnotations = declaredMethod.parameterAnnotations
                    var fromJsonBinding: Binding? = null

                    // Validate fromJson(JsonReader, JsonAdapter, ...) methods.
                    if (parameterTypes.isNotEmpty() && parameterTypes[0] === JsonStreamReader::class.java && resultType !== Void.TYPE) {
                        var delegateAnnotationsMatch = true
                        for (i in 1 until parameterTypes.size) {
                            val p = parameterTypes[i]
                            if (p !is ParameterizedType || p.rawType !== JsonTypeAdapter::class.java) {
                                delegateAnnotationsMatch = false
                                break
                            }
                        }
                        if (delegateAnnotationsMatch) {
                            fromJsonBinding = FromJsonAdapterBinding(
                                resultType,
                                qualifiers,
                                hashMapAdapter,
                                declaredMethod,
                                parameterTypes.size,
                                1,
                                true
                            )
                        }
                    }

                    // Validate fromJson(T) methods.
                    if (fromJsonBinding == null) {
                        // Otherwise exactly one parameter and a non-void return are required, and
                        // the result type is the bound type.
                        if (parameterTypes.size == 1 && resultType !== Void.TYPE) {
                            fromJsonBinding = FromJsonSingleBinding(
                                resultType,
                                qualifiers,
                                hashMapAdapter,
                                declaredMethod,
                                parameterTypes.size,
                                parameterAnnotations[0]
                                    .any { it.annotationClass.java.simpleName == "Nullable" },
                                parameterTypes,
                                resultType,
                                AnnotationUtils.jsonQualifiers(parameterAnnotations[0]),
                                qualifiers
                            )
                        } else {
                            Errors.report(
                                "Unexpected signature for ", declaredMethod,
                                ".\n"
                                        + "@FromJson method signatures may have one of the following structures:\n"
                                        + "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n"
                                        + "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                                        + "    <any access modifier> R fromJson(T value) throws <any>;\n"
                            )
                            return null
                        }
                    }
                    val conflict: Binding? =
                        MethodAdapterFactory.findConflict(fromJsonBindings, fromJsonBinding.type, fromJsonBinding.qualifiers)
                    if (conflict != null) {
                        ExceptionHelper.throwWithMessage(
                            StringBuilder("Conflicting @FromJson methods:\n    ")
                                .append(conflict.method),
                            "\n    ",
                            fromJsonBinding.method
                        )
                        return null
                    }
                    fromJsonBindings.add(fromJsonBinding)
                }
            }
            c = c.superclass
        }
        // A factory with no bindings could never match a type, so this is treated as a setup error
        // rather than added.
        if (jsonBindings.isEmpty() && fromJsonBindings.isEmpty()) {
            val error = ("Expected at least one @ToJson or @FromJson method on "
                    + HashMapAdapter::class.java.name)
            Logger2.error(error)
            return null
        }
        // Added after the primitive, list and map adapters.
        builder.add(MethodAdapterFactory(jsonBindings, fromJsonBindings))
        return builder
    }

    /**
     * Bridges HashMap<String, String> to the generic Map handling. fromJson copies the decoded Map
     * into a new HashMap, so the result is a HashMap whatever Map implementation was decoded.
     * toJson returns the same instance, since a HashMap already is a Map.
     */
    class HashMapAdapter {
        @MethodMarker
        fun fromJson(map: Map<String, String>): HashMap<String, String> {
            return HashMap(map)
        }

        @ToJsonMarker
        fun toJson(map: HashMap<String, String>): Map<String, String> {
            return map
        }
    }
}
