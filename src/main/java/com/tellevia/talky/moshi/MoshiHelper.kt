package com.tellevia.talky.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import unnamed.BooleanTypeAdapter
import unnamed.DoubleTypeAdapter
import unnamed.FloatTypeAdapter
import unnamed.IntTypeAdapter
import unnamed.LongTypeAdapter
import unnamed.MapJsonAdapter as MapAdapter
import unnamed.NullableListAdapter
import unnamed.StringTypeAdapter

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
        // Moshi binds the @FromJson/@ToJson methods of HashMapAdapter and its superclasses, and
        // rejects unexpected signatures and conflicting methods.
        // Added after the primitive, list and map adapters.
        builder.add(HashMapAdapter())
        return builder
    }

    @JvmStatic
    fun builder(): MoshiAdapterFactory.Builder = createBuilder()!!

    @JvmStatic
    fun newBuilder(): MoshiAdapterFactory.Builder = builder()

    /**
     * Bridges HashMap<String, String> to the generic Map handling. fromJson copies the decoded Map
     * into a new HashMap, so the result is a HashMap whatever Map implementation was decoded.
     * toJson returns the same instance, since a HashMap already is a Map.
     */
    class HashMapAdapter {
        @FromJson
        fun fromJson(map: Map<String, String>): HashMap<String, String> {
            return HashMap(map)
        }

        @ToJson
        fun toJson(map: HashMap<String, String>): Map<String, String> {
            return map
        }
    }
}
