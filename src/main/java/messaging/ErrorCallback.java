package messaging;

// The event sink the Flutter side listens with.
public interface ErrorCallback {
    void success(Object event);

    void error(String code, String message, Object details);
}
