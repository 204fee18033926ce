// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.Map;
import org.json.JSONObject;

// Writes values as JSON: maps as objects, other types by their public fields.
public final class JsonSerializer extends messaging.ReplyCodec {
    public void e(Object value, OutputStream out) throws IOException {
        ByteBuffer bytes = encodeMessage(value);
        out.write(bytes.array(), bytes.arrayOffset() + bytes.position(), bytes.remaining());
    }

    @Override
    protected Object toJson(Object value) throws Exception {
        JSONObject object = new JSONObject();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
        } else if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof java.util.List) {
            return super.toJson(value);
        } else {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    object.put(field.getName(), toJson(field.get(value)));
                }
            }
        }
        return object;
    }
}
