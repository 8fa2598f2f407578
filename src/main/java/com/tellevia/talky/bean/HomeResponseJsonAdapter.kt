/*
 * Converts HomeResponse to and from a JSON object whose only known key is "list". The init block
 * builds the list adapter once from the given Moshi, and both directions reuse it. fromJson clears
 * bit 0 of a mask when "list" is read. If the key was read, it calls the normal constructor. If
 * not, it calls the default-argument constructor through reflection so the empty-list default
 * applies.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HomeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val centerListAdapter: JsonAdapter<List<HomeCenter>>

  @Volatile
  private var constructorRef: Constructor<HomeResponse>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HomeResponse").append(')')
  }

  init {
    val centerListType: Type = Types.newParameterizedType(List::class.java,
        HomeCenter::class.java)
    centerListAdapter = moshi.adapter(centerListType, emptySet(), "centerList")
  }

  public override fun fromJson(reader: JsonReader): HomeResponse {
    var centerList: List<HomeCenter>? = null
    // A set bit marks a parameter that was not read and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null under "list" throws here rather than falling back to the empty default.
      0 -> {
        centerList =
            centerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centerList", "list", reader)
        mask0 = mask0 and 0x1.inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // The mask is -2 only when bit 0 was cleared, so the list is non-null here; a body without
    // "list" leaves mask0 at -1 and goes to the reflective path.
    if (mask0 == 0x1.inv()) {
      return HomeResponse(
          centerList = centerList!!
            )
    }
    // Missing values are filled in by the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<HomeResponse> = this.constructorRef
        ?: HomeResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the synthetic constructor which parameters to default, and null fills the
    // marker parameter.
    return localConstructor.newInstance(centerList, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: HomeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    centerListAdapter.toJson(writer, value_.centerList)
    writer.endObject()
  }
}
