// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

public final class b0_2 {
    public final SentryOptions a;

    public b0_2(SentryOptions a) {
        this.a = a;
    }
}
