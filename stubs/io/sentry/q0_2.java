// Sentry SDK stand-in.
package io.sentry;

public final class q0_2 {
    public volatile Object value;
}
