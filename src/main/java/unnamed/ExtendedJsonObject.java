/*
 * A JSONObject subtype that adds no fields or behaviour of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class ExtendedJsonObject extends JSONObject {
}
