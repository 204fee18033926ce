package app.tasks;

import java.util.List;
import java.util.function.Consumer;

// Hands a provider on (ids below 11), or keeps a geocoder channel's reply (11: onError,
// 12: onGeocode) in a ReplyHolder.
public final class ErrorReporter implements Consumer<Object> {
    public final int id;
    public final Object target;

    public ErrorReporter(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public void accept(Object reply) {
        if (id < 11) {
            ((Consumer<Object>) target).accept(reply);
            return;
        }
        geocoder.ReplyHolder holder = (geocoder.ReplyHolder) target;
        if (!(reply instanceof List)) {
            holder.result = new pigeon.FlutterError("channel-error", "Unable to establish connection on channel: " + (id == 11 ? "onError" : "onGeocode"), "");
            return;
        }
        List<?> list = (List<?>) reply;
        // A reply of more than one item is an error: code, message, details.
        holder.result = list.size() > 1 ? new pigeon.FlutterError((String) list.get(0), (String) list.get(1), list.get(2)) : list;
    }
}
