// Sentry SDK stand-in.
package io.sentry;

public final class ShutdownHookIntegration {
    public final Runtime g;
    public final Thread h;

    public ShutdownHookIntegration(Runtime g, Thread h) {
        this.g = g;
        this.h = h;
    }
}
