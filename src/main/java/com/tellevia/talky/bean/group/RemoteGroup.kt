/*
 * Models a group record decoded from JSON with Moshi's generated adapter, including nested lists
 * of guests, role details and RelationParams role pairs.
 */
package com.tellevia.talky.bean.group

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so keys missing from the JSON yield 0, an empty string or an empty
 * list instead of failing.
 */
@JsonClass(generateAdapter = true)
data class RemoteGroup(
    @Json(name = "background") val background: String = "",
    @Json(name = "card_num") val cardNum: Int = 0,
    @Json(name = "category") val category: Int = 0,
    @Json(name = "collect_num") val collectNum: Int = 0,
    @Json(name = "create_type") val createType: Int = 0,
    @Json(name = "group_avatar") val groupAvatar: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "opening_guests") val openingGuests: List<OpeningGuests> = emptyList(),
    @Json(name = "privacy") val privacy: Int = 0,
    @Json(name = "role_group_id") val roleGroupId: Int = 0,
    @Json(name = "roles_detail") val rolesDetail: List<GroupRolesDetail> = emptyList(),
    @Json(name = "roles_relationship") val rolesRelationship: List<RelationParams> = emptyList(),
    @Json(name = "show_background") val showBackground: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "type") val type: Int = 0
)
