/*
 * Describes the request body for creating a group, which Moshi reads and writes through
 * GroupCreateJsonAdapter using the snake_case keys in the @Json annotations. Every property has a
 * default, so a caller or the adapter can leave any of them out, and groupId and imageList stay
 * reassignable after construction.
 */
package com.tellevia.talky.db.group.generate

import com.tellevia.talky.bean.group.GroupRolesDetail
import com.tellevia.talky.bean.group.Image
import com.tellevia.talky.bean.group.OpeningGuests
import com.tellevia.talky.bean.group.RelationParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin name scenario travels on the wire as background, and createTime defaults to the clock
 * reading taken when each instance is built, so two instances built without it can differ.
 */
@JsonClass(generateAdapter = true)
data class GroupCreate(
    @Json(name = "role_group_id")
    var groupId: Int = 0,
    @Json(name = "group_name")
    val groupName: String = "",
    @Json(name = "describe")
    val describe: String = "",
    @Json(name = "background")
    val scenario: String = "",
    @Json(name = "relationship")
    val relationship: List<RelationParams> = listOf(),
    @Json(name = "category")
    val category: Int = 2,
    @Json(name = "group_avatar")
    val groupAvatar: String = "",
    @Json(name = "is_public")
    val isPublic: Boolean = true,
    @Json(name = "nsfw")
    val nsfw: Int = 1,
    @Json(name = "create_type")
    val createType: Int = 1,
    @Json(name = "opening_guests")
    val openingGuests: List<OpeningGuests> = listOf(),
    @Json(name = "image_list")
    var imageList: List<Image> = listOf(),
    @Json(name = "roles_detail")
    val rolesDetail: List<GroupRolesDetail> = listOf(),
    @Json(name = "create_time")
    val createTime: Long = System.currentTimeMillis(),
)
