/*
 * Converts between JSON objects and RemoteGroup values with Moshi, mapping sixteen snake_case JSON
 * names to the Kotlin properties. fromJson reads an object name by name and hands each value to
 * one of five child adapters built once in the constructor. It also records in a bit mask which
 * properties arrived. When every property is present it calls the primary constructor; otherwise
 * it calls the Kotlin defaults constructor, looked up by reflection once and cached, so absent
 * properties take their declared defaults. toJson writes all sixteen properties in a fixed order
 * and rejects a null value.
 */
package com.tellevia.talky.bean.group

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi as MoshiAdapterFactory
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteGroupJsonAdapter(moshi: MoshiAdapterFactory) : JsonAdapter<RemoteGroup?>() {
    /**
     * Names are listed in the order selectName reports them: index 0 is background and index 15 is
     * type. The when branches in fromJson depend on this order, so reordering here without
     * renumbering those branches assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "card_num", "category", "collect_num", "create_type", "group_avatar", "id", "name", "opening_guests", "privacy", "role_group_id", "roles_detail", "roles_relationship", "show_background", "status", "type")
    /**
     * One String adapter serves all four string properties; the last argument only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "background")
    /**
     * Shared by all nine Int properties.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java, emptySet(), "cardNum")
    /**
     * List adapters are built from parameterized types so Moshi can resolve the element adapter
     * for OpeningGuests; the two role lists below follow the same pattern.
     */
    private val openingGuestsAdapter: JsonAdapter<MutableList<OpeningGuests>?> = moshi.adapter<MutableList<OpeningGuests>?>(Types.newParameterizedType(MutableList::class.java, OpeningGuests::class.java), emptySet(), "openingGuests")
    private val rolesDetailAdapter: JsonAdapter<MutableList<GroupRolesDetail>?> = moshi.adapter<MutableList<GroupRolesDetail>?>(Types.newParameterizedType(MutableList::class.java, GroupRolesDetail::class.java), emptySet(), "rolesDetail")
    private val rolesRelationshipAdapter: JsonAdapter<MutableList<RelationParams>?> = moshi.adapter<MutableList<RelationParams>?>(Types.newParameterizedType(MutableList::class.java, RelationParams::class.java), emptySet(), "rolesRelationship")

    /**
     * Holds the reflectively found defaults constructor after the first object with missing
     * properties. Volatile lets other threads see the cached value; two threads racing here only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteGroup>? = null
    
    /**
     * Reads one JSON object. An explicit JSON null for any known name throws through
     * unexpectedNull, while a missing name is allowed and left to the defaults constructor. If a
     * name repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RemoteGroup? {
        var background: String? = null
        // The 0 and null starting values are placeholders. They are passed only for properties
        // whose mask bit stays set, and the defaults constructor replaces those with RemoteGroup's
        // own defaults.
        var cardNum: Int? = 0
        var category: Int? = 0
        var collectNum: Int? = 0
        var createType: Int? = 0
        var groupAvatar: String? = null
        var id: Int? = 0
        var name: String? = null
        var openingGuests: MutableList<OpeningGuests>? = null
        var privacy: Int? = 0
        var roleGroupId: Int? = 0
        var rolesDetail: MutableList<GroupRolesDetail>? = null
        var rolesRelationship: MutableList<RelationParams>? = null
        var showBackground: String? = null
        var status: Int? = 0
        var type: Int? = 0
        // Each bit still set marks a property that was absent from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 for a
            // name that is not listed.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Every branch has this shape: decode the value, reject a JSON null, and clear
                    // the property's bit only after a non-null value is stored.
                    background = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background", "background", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    cardNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNum", "card_num", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    category = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    collectNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectNum", "collect_num", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    createType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createType", "create_type", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    groupAvatar = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupAvatar", "group_avatar", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    openingGuests = this.openingGuestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingGuests", "opening_guests", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    privacy = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacy", "privacy", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    roleGroupId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleGroupId", "role_group_id", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    rolesDetail = this.rolesDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rolesDetail", "roles_detail", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    rolesRelationship = this.rolesRelationshipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rolesRelationship", "roles_relationship", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    showBackground = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showBackground", "show_background", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> {
                    // An unknown name is dropped together with its whole value, nested objects
                    // included, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be called directly
        if (mask0 == 0xffff0000.toInt()) {
            // Each !! holds because a property's bit is cleared only after a non-null value was
            // assigned to it.
            return RemoteGroup(background = background!!, cardNum = cardNum!!, category = category!!, collectNum = collectNum!!, createType = createType!!, groupAvatar = groupAvatar!!, id = id!!, name = name!!, openingGuests = openingGuests!!, privacy = privacy!!, roleGroupId = roleGroupId!!, rolesDetail = rolesDetail!!, rolesRelationship = rolesRelationship!!, showBackground = showBackground!!, status = status!!, type = type!!)
        }
        // Otherwise the synthetic defaults constructor fills in the absent properties
        val localConstructor: Constructor<RemoteGroup> = this.constructorRef ?: RemoteGroup::class.java.getDeclaredConstructor(String::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java, List::class.java, Int::class.java, Int::class.java, List::class.java, List::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(background, cardNum, category, collectNum, createType, groupAvatar, id, name, openingGuests, privacy, roleGroupId, rolesDetail, rolesRelationship, showBackground, status, type, mask0, null)
    }
    
    /**
     * Writes every property, so an object that was read with defaults is written back with those
     * default values spelled out.
     */
    override fun toJson(writer: JsonWriter, value: RemoteGroup?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null, and the message points
            // callers to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("background")
            this.stringAdapter.toJson(writer, value.background)
            writer.name("card_num")
            this.intAdapter.toJson(writer, value.cardNum)
            writer.name("category")
            this.intAdapter.toJson(writer, value.category)
            writer.name("collect_num")
            this.intAdapter.toJson(writer, value.collectNum)
            writer.name("create_type")
            this.intAdapter.toJson(writer, value.createType)
            writer.name("group_avatar")
            this.stringAdapter.toJson(writer, value.groupAvatar)
            writer.name("id")
            this.intAdapter.toJson(writer, value.id)
            writer.name("name")
            this.stringAdapter.toJson(writer, value.name)
            writer.name("opening_guests")
            // toMutableList copies the list into the MutableList type the adapter was declared
            // for; the stored list is left unchanged. The two role lists below are copied the same
            // way.
            this.openingGuestsAdapter.toJson(writer, value.openingGuests.toMutableList())
            writer.name("privacy")
            this.intAdapter.toJson(writer, value.privacy)
            writer.name("role_group_id")
            this.intAdapter.toJson(writer, value.roleGroupId)
            writer.name("roles_detail")
            this.rolesDetailAdapter.toJson(writer, value.rolesDetail.toMutableList())
            writer.name("roles_relationship")
            this.rolesRelationshipAdapter.toJson(writer, value.rolesRelationship.toMutableList())
            writer.name("show_background")
            this.stringAdapter.toJson(writer, value.showBackground)
            writer.name("status")
            this.intAdapter.toJson(writer, value.status)
            writer.name("type")
            this.intAdapter.toJson(writer, value.type)
            writer.endObject()
        }
    }
    
    override fun toString(): String {
        // The capacity of 33 equals the length of the fixed text.
        return buildString(33) { append("GeneratedJsonAdapter(RemoteGroup)") }
    }
}
