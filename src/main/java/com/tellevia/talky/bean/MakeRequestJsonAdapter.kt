/*
 * Converts MakeRequest to and from JSON with Moshi. fromJson reads the object once, matching keys
 * to options by index, keeping each value in a local and skipping unknown keys, then builds the
 * object. toJson writes all fifteen keys in a fixed order. Per-type adapters are fetched from
 * Moshi when the adapter is built, and a cached reflective constructor is used only when id was
 * absent. Required properties reject an explicit null and a missing key with different exceptions.
 */
package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * The property initializers below run when the adapter is built, so nested adapters are resolved
 * once, not on each call.
 */
class MakeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MakeRequest>() {
  /**
   * The reader must be at the start of an object. The first missing required key, in declaration
   * order, is the one reported.
   */
  public override fun fromJson(reader: JsonReader): MakeRequest {
    // A local that is still null after the loop means its key never appeared. For id, where null
    // is a valid value, mask0 tracks presence instead.
    var id: Int? = null

    var name: String? = null

    var introduction: String? = null

    var description: String? = null

    var nsfw: Int? = null

    var firstMessage: String? = null

    var avatar: String? = null

    var gender: Int? = null

    var privacy: Int? = null

    var chatExample: String? = null

    var scenario: String? = null

    var category: Int? = null

    var searchTag: String? = null

    var cardList: List<MakeCard>? = null

    var scenarioList: List<ScenarioCreate>? = null


    // Bit 0 marks id as absent. It starts set (-1, all bits) and is cleared when the id key is
    // read, even if its value is null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
    	
    	// selectName returns the key's index in options, or -1 for an unknown key, so these
    	// branches must follow the order of options.
    	when (reader.selectName(options)) {
    		0 -> {
    			// id accepts JSON null, so there is no null check here; only the mask changes.
    			id = intOrNullAdapter.fromJson(reader)
    			mask0 = mask0 and 0x00000001.inv()
    		}
    		1 -> {
    			// An explicit null for a required key fails at once with unexpectedNull, which
    			// names both the Kotlin property and the JSON key.
    			name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
    				"name", reader)
    		}
    		2 -> {
    			introduction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introduction",
    				"introduction", reader)
    		}
    		3 -> {
    			description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
    				"description", reader)
    		}
    		4 -> {
    			nsfw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nsfw", "nsfw",
    				reader)
    		}
    		5 -> {
    			firstMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
    				"firstMessage", "first_message", reader)
    		}
    		6 -> {
    			avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
    				"avatar", reader)
    		}
    		7 -> {
    			gender = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
    				"gender", reader)
    		}
    		8 -> {
    			privacy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacy",
    				"privacy", reader)
    		}
    		9 -> {
    			chatExample = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
    				"chatExample", "chat_example", reader)
    		}
    		10 -> {
    			scenario = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
    				"scenario", reader)
    		}
    		11 -> {
    			category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
    				"category", reader)
    		}
    		12 -> {
    			searchTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchTag",
    				"search_tag", reader)
    		}
    		13 -> {
    			cardList = cardListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardList",
    				"card_list", reader)
    		}
    		14 -> {
    			scenarioList = scenarioListAdapter.fromJson(reader) ?:
    				throw Util.unexpectedNull("scenarioList", "scenario_list", reader)
    		}
    		-1 -> {
    			// Unknown name, skip it.
    			reader.skipName()
    			// skipName drops the unmatched key, and skipValue then drops its whole value,
    			// including any nested object or array.
    			reader.skipValue()
    		}
    	}
    }
    reader.endObject()
    // -1 and ~1 gives -2, so this holds exactly when id was read. For example, {"id":null,...}
    // gives -2 and takes the direct constructor, while leaving out id keeps -1 and takes the
    // reflective path.
    if (mask0 == 0x00000001.inv()) {
    	return MakeRequest(
    		id = id,
    		name = name ?: throw Util.missingProperty("name", "name", reader),
    		introduction = introduction ?: throw Util.missingProperty("introduction",
    			"introduction", reader),
    		description = description ?: throw Util.missingProperty("description",
    			"description", reader),
    		nsfw = nsfw ?: throw Util.missingProperty("nsfw", "nsfw", reader),
    		firstMessage = firstMessage ?: throw Util.missingProperty("firstMessage",
    			"first_message", reader),
    		avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
    		gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
    		privacy = privacy ?: throw Util.missingProperty("privacy", "privacy", reader),
    		chatExample = chatExample ?: throw Util.missingProperty("chatExample",
    			"chat_example", reader),
    		scenario = scenario ?: throw Util.missingProperty("scenario", "scenario", reader),
    		category = category ?: throw Util.missingProperty("category", "category", reader),
    		searchTag = searchTag ?: throw Util.missingProperty("searchTag", "search_tag",
    			reader),
    		cardList = cardList ?: throw Util.missingProperty("cardList", "card_list", reader),
    		scenarioList = scenarioList ?: throw Util.missingProperty("scenarioList",
    			"scenario_list", reader)
    	)
    } else {
    	// The constructor with defaults takes the fifteen values, then the mask and a marker; with
    	// bit 0 set, it uses id's default of null. Int? maps to boxed Integer, Int to primitive
    	// int and List to java.util.List, so this signature must change with any property.
    	@Suppress("UNCHECKED_CAST")
    	return (this.constructorRef ?: MakeRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, MutableList::class.java,
        MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is cached so later objects without id skip the reflective lookup.
        this.constructorRef = it
        }).newInstance(
    		id,
    		name ?: throw Util.missingProperty("name", "name", reader),
    		introduction ?: throw Util.missingProperty("introduction", "introduction",
    			reader),
    		description ?: throw Util.missingProperty("description", "description", reader),
    		nsfw ?: throw Util.missingProperty("nsfw", "nsfw", reader),
    		firstMessage ?: throw Util.missingProperty("firstMessage", "first_message",
    			reader),
    		avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
    		gender ?: throw Util.missingProperty("gender", "gender", reader),
    		privacy ?: throw Util.missingProperty("privacy", "privacy", reader),
    		chatExample ?: throw Util.missingProperty("chatExample", "chat_example", reader),
    		scenario ?: throw Util.missingProperty("scenario", "scenario", reader),
    		category ?: throw Util.missingProperty("category", "category", reader),
    		searchTag ?: throw Util.missingProperty("searchTag", "search_tag", reader),
    		cardList ?: throw Util.missingProperty("cardList", "card_list", reader),
    		scenarioList ?: throw Util.missingProperty("scenarioList", "scenario_list",
    			reader),
    		mask0,
    		null
    	)
    }
  }
  
  
  /**
   * Keys are written in the same order as options. A null MakeRequest throws instead of being
   * written unless the adapter is wrapped with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value`: MakeRequest?) {
    if (`value` == null) {
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intOrNullAdapter.toJson(writer, `value`.id)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("introduction")
    stringAdapter.toJson(writer, `value`.introduction)
    writer.name("description")
    stringAdapter.toJson(writer, `value`.description)
    writer.name("nsfw")
    intAdapter.toJson(writer, `value`.nsfw)
    writer.name("first_message")
    stringAdapter.toJson(writer, `value`.firstMessage)
    writer.name("avatar")
    stringAdapter.toJson(writer, `value`.avatar)
    writer.name("gender")
    intAdapter.toJson(writer, `value`.gender)
    writer.name("privacy")
    intAdapter.toJson(writer, `value`.privacy)
    writer.name("chat_example")
    stringAdapter.toJson(writer, `value`.chatExample)
    writer.name("scenario")
    stringAdapter.toJson(writer, `value`.scenario)
    writer.name("category")
    intAdapter.toJson(writer, `value`.category)
    writer.name("search_tag")
    stringAdapter.toJson(writer, `value`.searchTag)
    writer.name("card_list")
    cardListAdapter.toJson(writer, `value`.cardList)
    writer.name("scenario_list")
    scenarioListAdapter.toJson(writer, `value`.scenarioList)
    writer.endObject()
  }
  
  /**
   * Capacity 33 is the exact length of the result: 20 + 1 + 11 + 1 characters.
   */
  public override fun toString(): String = buildString(33) {
  		append("GeneratedJsonAdapter(").append("MakeRequest").append(')')
  }
  
  /**
   * The key order fixes the indices that selectName returns: id is 0 and scenario_list is 14,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "introduction", "description", 
  		"nsfw", "first_message", "avatar", "gender", "privacy", "chat_example", 
  		"scenario", "category", "search_tag", "card_list", "scenario_list")
  
  /**
   * The boxed Integer type gives an adapter that accepts null, which id needs. The last argument
   * only names the property in error messages.
   */
  private val intOrNullAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * One String adapter serves all eight String properties, although it is requested under the name
   * name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This primitive int adapter is shared by nsfw, gender, privacy and category.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "nsfw")

  /**
   * Building the parameterized List<MakeCard> type makes Moshi return an adapter for the whole
   * list, which uses the MakeCard adapter that this Moshi instance provides.
   */
  private val cardListAdapter: JsonAdapter<List<MakeCard>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MakeCard::class.java), emptySet(),
      "cardList")

  private val scenarioListAdapter: JsonAdapter<List<ScenarioCreate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScenarioCreate::class.java),
      emptySet(), "scenarioList")

  @Volatile
  private var constructorRef: Constructor<MakeRequest>? = null
}
