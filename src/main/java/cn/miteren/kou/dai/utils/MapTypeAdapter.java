/*
 * Converts JSON into plain Java values by recursing in read: arrays become ArrayList, objects
 * become LinkedTreeMap, and numbers go through readNumber. write walks the same shapes back out.
 * Maps keep key insertion order, so a round trip keeps field order.
 */
package cn.miteren.kou.dai.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson adapter for Map&lt;String,Object&gt; (and the maps and lists inside it). Unlike Gson's
 * default, whole numbers stay Integer or Long instead of becoming Double, e.g. 5 stays 5 and not 5.0.
 */
public class MapTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        // peek does not consume the token. Every branch below must consume exactly one whole
        // value, or the reader falls out of step.
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // Each value is read by recursion, so nesting depth follows the JSON's depth.
                    // A duplicate key keeps the last value read.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // The raw number text is read so that the type can be chosen from it. Reading it
                // straight as a double would lose the integer form and large long values.
                return readNumber(in.nextString());
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Hit for tokens that cannot start a value, such as END_DOCUMENT on empty input.
                throw new IllegalStateException("Unexpected JSON token: " + token);
        }
    }

    /**
     * "12" gives Integer, "12345678901" gives Long, "1.5" or "1e3" gives Double.
     */
    private Object readNumber(String number) {
        try {
            // Text that is not a plain integer fails here, for example "1.5", "1e3" or a value
            // past the long range such as "99999999999999999999". That text falls through to
            // Double, so 1e3 becomes 1000.0.
            long longValue = Long.parseLong(number);
            if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                return (int) longValue;
            }
            return longValue;
        } catch (NumberFormatException e) {
            return Double.parseDouble(number);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are written through String.valueOf, so a non-String key such as 5 is
                // written as "5".
                out.name(String.valueOf(entry.getKey()));
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof List) {
            out.beginArray();
            for (Object item : (List<?>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value instanceof Number) {
            // Integer and Long from read are written without a decimal point, so 5 goes out as 5.
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else {
            // Any other type, such as a Character or an enum, is written as its toString text.
            out.value(value.toString());
        }
    }
}
