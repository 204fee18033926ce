// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Throwable throwable);

    default void log(SentryLevel level, String format, Object... args) {
        log(level, String.format(format, args), (Throwable) null);
    }
}
