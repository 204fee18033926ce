package channels;

import java.util.function.Consumer;
import messaging.BinaryMessenger;
import messaging.ReplyCodec;

// Sends on a named channel; taskQueue serves incoming messages, which it does not take.
public final class MessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final ReplyCodec codec;

    public MessageChannel(BinaryMessenger messenger, String name, ReplyCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Consumer<Object> reply) {
        reply.accept(codec.decodeMessage(messenger.send(name, codec.encodeMessage(message))));
    }
}
