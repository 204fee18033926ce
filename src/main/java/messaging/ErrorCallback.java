/*
 * Receiver of events: success values, or errors with code and details.
 */
package messaging;

public interface ErrorCallback {
    void success(Object event);

    void error(String code, String message, Object details);
}
