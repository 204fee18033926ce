package messaging;

import java.nio.ByteBuffer;

// Sends bytes on a named channel; returns the reply, or null when nothing answers.
public interface BinaryMessenger {
    ByteBuffer send(String channel, ByteBuffer message);
}
