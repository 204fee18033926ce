// Sentry SDK stand-in.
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
        out.write(bytes.array(), 0, bytes.limit());
    }

    @Override
    protected Object toJson(Object value) throws Exception {
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value);
        }
        if (isPlain(value)) {
            return super.toJson(value);
        }
        JSONObject object = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                object.put(field.getName(), toJson(field.get(value)));
            }
        }
        return object;
    }
}
