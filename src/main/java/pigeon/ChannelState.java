package pigeon;

import messaging.BinaryMessenger;
import messaging.ReplyCodec;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

// The messenger the Flutter side hands in, and the identifiers of the instances sent over it.
public final class ChannelState {
    public final BinaryMessenger messenger;
    public boolean ignoringCalls;
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final ReplyCodec codec = new ReplyCodec() {
        @Override
        protected Object toJson(Object value) throws Exception {
            if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof List) {
                return super.toJson(value);
            }
            synchronized (identifiers) {
                return identifiers.computeIfAbsent(value, instance -> (long) identifiers.size());
            }
        }
    };

    public ChannelState(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public ReplyCodec codec() {
        return codec;
    }
}
