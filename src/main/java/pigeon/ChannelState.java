/*
 * Holds the messenger and a codec that sends each non-plain object as a number unique to this
 * state.
 */
package pigeon;

import messaging.BinaryMessenger;
import messaging.ReplyCodec;
import java.util.IdentityHashMap;
import java.util.Map;

// The messenger the Flutter side hands in, and the identifiers of the instances sent over it.
public final class ChannelState {
    public final BinaryMessenger messenger;
    public boolean ignoringCalls;
    /**
     * Keys by reference, so equal but distinct objects get separate numbers.
     */
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final ReplyCodec codec = new ReplyCodec() {
        @Override
        protected Object toJson(Object value) throws Exception {
            if (isPlain(value)) {
                return super.toJson(value);
            }
            // size() is read before insertion: the first new object gets 0, the next 1, and a
            // repeat gets its old number.
            return identifiers.computeIfAbsent(value, instance -> (long) identifiers.size());
        }
    };

    public ChannelState(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public ReplyCodec codec() {
        return codec;
    }
}
