package com.tellevia.talky.bean

import java.lang.reflect.Constructor
import unnamed.mg1
import unnamed.p42
import unnamed.vb3
import unnamed.vd3
import unnamed.vf1
import unnamed.xg1

class MakeRequestJsonAdapter(
  moshi: p42,
) : vf1<MakeRequest>() {
  /**
   * Builds a MakeRequest from one JSON object; a repeated key keeps its last value, and unknown
   * keys are skipped.
   */
  public override fun a(reader: mg1): MakeRequest {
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


    // All bits are set; bit 0 is cleared once "id" is read, even as an explicit null. Only id has
    // a default, so no other bit is used.
    var mask0 = -1

    reader.d()
    while (reader.r()) {
    	
    	// Branch numbers are indexes into options, so these cases and that list must stay in the
    	// same order.
    	when (reader.W(options)) {
    		0 -> {
    			id = intOrNullAdapter.a(reader)
    			mask0 = mask0 and 0x00000001.inv()
    		}
    		1 -> {
    			// A key present with a null value fails here; a key never seen fails below when
    			// the object is built.
    			name = stringAdapter.a(reader) ?: throw vd3.l("name",
    				"name", reader)
    		}
    		2 -> {
    			introduction = stringAdapter.a(reader) ?: throw vd3.l("introduction",
    				"introduction", reader)
    		}
    		3 -> {
    			description = stringAdapter.a(reader) ?: throw vd3.l("description",
    				"description", reader)
    		}
    		4 -> {
    			nsfw = intAdapter.a(reader) ?: throw vd3.l("nsfw", "nsfw",
    				reader)
    		}
    		5 -> {
    			firstMessage = stringAdapter.a(reader) ?: throw vd3.l(
    				"firstMessage", "first_message", reader)
    		}
    		6 -> {
    			avatar = stringAdapter.a(reader) ?: throw vd3.l("avatar",
    				"avatar", reader)
    		}
    		7 -> {
    			gender = intAdapter.a(reader) ?: throw vd3.l("gender",
    				"gender", reader)
    		}
    		8 -> {
    			privacy = intAdapter.a(reader) ?: throw vd3.l("privacy",
    				"privacy", reader)
    		}
    		9 -> {
    			chatExample = stringAdapter.a(reader) ?: throw vd3.l(
    				"chatExample", "chat_example", reader)
    		}
    		10 -> {
    			scenario = stringAdapter.a(reader) ?: throw vd3.l("scenario",
    				"scenario", reader)
    		}
    		11 -> {
    			category = intAdapter.a(reader) ?: throw vd3.l("category",
    				"category", reader)
    		}
    		12 -> {
    			searchTag = stringAdapter.a(reader) ?: throw vd3.l("searchTag",
    				"search_tag", reader)
    		}
    		13 -> {
    			cardList = cardListAdapter.a(reader) ?: throw vd3.l("cardList",
    				"card_list", reader)
    		}
    		14 -> {
    			scenarioList = scenarioListAdapter.a(reader) ?:
    				throw vd3.l("scenarioList", "scenario_list", reader)
    		}
    		-1 -> {
    			// Unknown name, skip it.
    			reader.Y()
    			reader.Z()
    		}
    	}
    }
    reader.o()
    // A value of -2 means id was read, so the constructor is called directly. Otherwise mask0 is
    // still -1, and bit 0 tells Kotlin's defaults constructor to use id's default.
    if (mask0 == 0x00000001.inv()) {
    	return MakeRequest(
    		id = id,
    		name = name ?: throw vd3.f("name", "name", reader),
    		introduction = introduction ?: throw vd3.f("introduction",
    			"introduction", reader),
    		description = description ?: throw vd3.f("description",
    			"description", reader),
    		nsfw = nsfw ?: throw vd3.f("nsfw", "nsfw", reader),
    		firstMessage = firstMessage ?: throw vd3.f("firstMessage",
    			"first_message", reader),
    		avatar = avatar ?: throw vd3.f("avatar", "avatar", reader),
    		gender = gender ?: throw vd3.f("gender", "gender", reader),
    		privacy = privacy ?: throw vd3.f("privacy", "privacy", reader),
    		chatExample = chatExample ?: throw vd3.f("chatExample",
    			"chat_example", reader),
    		scenario = scenario ?: throw vd3.f("scenario", "scenario", reader),
    		category = category ?: throw vd3.f("category", "category", reader),
    		searchTag = searchTag ?: throw vd3.f("searchTag", "search_tag",
    			reader),
    		cardList = cardList ?: throw vd3.f("cardList", "card_list", reader),
    		scenarioList = scenarioList ?: throw vd3.f("scenarioList",
    			"scenario_list", reader)
    	)
    } else {
    	// Parameter types must match MakeRequest's in order, boxed for Int? and primitive for Int,
    	// followed by the mask and one trailing argument passed as null.
    	@Suppress("UNCHECKED_CAST")
    	return this.constructorRef ?: MakeRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, MutableList::class.java,
        MutableList::class.java, Int::class.javaPrimitiveType, vd3.c).also {
        // Cached after the first lookup; racing threads may each look it up and store equal
        // constructors.
        this.constructorRef = it
        }.newInstance(
    		id,
    		name ?: throw vd3.f("name", "name", reader),
    		introduction ?: throw vd3.f("introduction", "introduction",
    			reader),
    		description ?: throw vd3.f("description", "description", reader),
    		nsfw ?: throw vd3.f("nsfw", "nsfw", reader),
    		firstMessage ?: throw vd3.f("firstMessage", "first_message",
    			reader),
    		avatar ?: throw vd3.f("avatar", "avatar", reader),
    		gender ?: throw vd3.f("gender", "gender", reader),
    		privacy ?: throw vd3.f("privacy", "privacy", reader),
    		chatExample ?: throw vd3.f("chatExample", "chat_example", reader),
    		scenario ?: throw vd3.f("scenario", "scenario", reader),
    		category ?: throw vd3.f("category", "category", reader),
    		searchTag ?: throw vd3.f("searchTag", "search_tag", reader),
    		cardList ?: throw vd3.f("cardList", "card_list", reader),
    		scenarioList ?: throw vd3.f("scenarioList", "scenario_list",
    			reader),
    		mask0,
    		null
    	)
    }
  }
  
  
  public override fun e(writer: xg1, `value`: MakeRequest?) {
    if (`value` == null) {
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.r("id")
    intOrNullAdapter.e(writer, `value`.id)
    writer.r("name")
    stringAdapter.e(writer, `value`.name)
    writer.r("introduction")
    stringAdapter.e(writer, `value`.introduction)
    writer.r("description")
    stringAdapter.e(writer, `value`.description)
    writer.r("nsfw")
    intAdapter.e(writer, `value`.nsfw)
    writer.r("first_message")
    stringAdapter.e(writer, `value`.firstMessage)
    writer.r("avatar")
    stringAdapter.e(writer, `value`.avatar)
    writer.r("gender")
    intAdapter.e(writer, `value`.gender)
    writer.r("privacy")
    intAdapter.e(writer, `value`.privacy)
    writer.r("chat_example")
    stringAdapter.e(writer, `value`.chatExample)
    writer.r("scenario")
    stringAdapter.e(writer, `value`.scenario)
    writer.r("category")
    intAdapter.e(writer, `value`.category)
    writer.r("search_tag")
    stringAdapter.e(writer, `value`.searchTag)
    writer.r("card_list")
    cardListAdapter.e(writer, `value`.cardList)
    writer.r("scenario_list")
    scenarioListAdapter.e(writer, `value`.scenarioList)
    writer.o()
  }
  
  /**
   * Capacity 33 is 21 + 11 + 1, the lengths of the three appended pieces.
   */
  public override fun toString(): String = buildString(33) {
  		append("GeneratedJsonAdapter(").append("MakeRequest").append(')')
  }
  
  private val options: mg1.a = mg1.a.a("id", "name", "introduction", "description", 
  		"nsfw", "first_message", "avatar", "gender", "privacy", "chat_example", 
  		"scenario", "category", "search_tag", "card_list", "scenario_list")
  
  /**
   * Boxed type so a JSON null for id is accepted; intAdapter below uses the primitive type for the
   * non-null Int fields.
   */
  private val intOrNullAdapter: vf1<Int?> = moshi.b(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: vf1<String> = moshi.b(String::class.java, emptySet(),
      "name")

  private val intAdapter: vf1<Int> = moshi.b(Int::class.javaPrimitiveType, emptySet(),
      "nsfw")

  private val cardListAdapter: vf1<List<MakeCard>> =
      moshi.b(vb3.d(List::class.java, MakeCard::class.java), emptySet(),
      "cardList")

  private val scenarioListAdapter: vf1<List<ScenarioCreate>> =
      moshi.b(vb3.d(List::class.java, ScenarioCreate::class.java),
      emptySet(), "scenarioList")

  @Volatile
  private var constructorRef: Constructor<MakeRequest>? = null
}
