// Sentry SDK stand-in.
package io.sentry.protocol;

public final class e0 {
    public String id;
}
