// Sentry SDK stand-in.
package io.sentry;

public final class b0_2 {
    public final SentryOptions a;

    public b0_2(SentryOptions options) {
        this.a = options;
    }
}
