// Sentry SDK stand-in.
package io.sentry;

public enum SentryLevel {
    DEBUG, ERROR
}
