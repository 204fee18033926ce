/*
 * Converts between message objects and UTF-8 JSON text in ByteBuffers, mapping lists to arrays and
 * back; subclasses override toJson to replace non-plain values.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

// Encodes messages as JSON text.
public class ReplyCodec {
    public ByteBuffer encodeMessage(Object message) {
        try {
            Object json = toJson(message);
            // A bare String is quoted to stay valid JSON; other values use toString, so List.of(0,
            // List.of(1, 2)) gives [0,[1,2]] and null gives null.
            return StandardCharsets.UTF_8.encode(json instanceof String ? JSONObject.quote((String) json) : json.toString());
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            // No reply from the messenger decodes to null.
            return null;
        }
        try {
            // decode reads the buffer from its position; JSONTokener gives Integer, Long or Double
            // for numbers, and JSON objects stay JSONObject.
            return fromJson(new JSONTokener(StandardCharsets.UTF_8.decode(message).toString()).nextValue());
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    protected static boolean isPlain(Object value) {
        return value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof List;
    }

    protected Object toJson(Object value) throws Exception {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                // Elements go through toJson again, so a subclass override also covers values
                // nested in lists.
                array.put(toJson(item));
            }
            return array;
        }
        return value == null ? JSONObject.NULL : value;
    }

    private static Object fromJson(Object json) {
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
