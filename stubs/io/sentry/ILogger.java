// Sentry SDK stand-in.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Throwable throwable);

    /**
     * Unlike Sentry, where this overload is abstract, it formats here and forwards.
     */
    default void log(SentryLevel level, String format, Object... args) {
        log(level, String.format(format, args), (Throwable) null);
    }
}
