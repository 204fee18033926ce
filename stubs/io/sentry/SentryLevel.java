// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

public enum SentryLevel {
    DEBUG, ERROR
}
