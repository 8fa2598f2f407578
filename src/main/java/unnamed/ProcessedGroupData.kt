package unnamed

import com.google.gson.internal.LinkedTreeMap

/**
 * All three lists are mutable; relations holds Gson-parsed maps with untyped keys and values.
 */
data class ProcessedGroupData(
    val roles: ArrayList<String>,
    val relations: ArrayList<LinkedTreeMap<Any, Any>>,
    val firstUser: ArrayList<String>
)
