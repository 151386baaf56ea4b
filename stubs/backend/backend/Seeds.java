/*
 * Part of the backend stand-in (see StandInServer): look-ups in the shipped seed data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Seeds {

    /** The object with this "id" in a tree whose children are under childKey; null when none. */
    public static JsonObject find(JsonArray items, String childKey, String id) {
        if (items == null || id == null) {
            return null;
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (id.equals(item.get("id").getAsString())) {
                return item;
            }
            JsonObject inner = find(item.getAsJsonArray(childKey), childKey, id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
