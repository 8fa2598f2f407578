package com.tellevia.talky.bean;

import com.squareup.moshi.Json;

/** The creator of a bot or group ("user_info"); Moshi reads it field by field (no generated adapter). */
public final class UserInfo {
    @Json(name = "id") public int id;
    @Json(name = "name") public String name = "";
    @Json(name = "gender") public int gender;
}
