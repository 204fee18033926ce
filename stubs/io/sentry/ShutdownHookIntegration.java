// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

public final class ShutdownHookIntegration {
    public final Runtime g;
    public final Thread h;

    public ShutdownHookIntegration(Runtime g, Thread h) {
        this.g = g;
        this.h = h;
    }
}
