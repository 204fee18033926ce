// Sentry SDK stand-in.
package io.sentry;

public final class ShutdownHookIntegration {
    public final Runtime g;
    public final Thread h;

    /**
     * Nothing registers this thread as a hook, unlike Sentry, which adds it on registration.
     */
    public ShutdownHookIntegration(Runtime runtime, Thread thread) {
        this.g = runtime;
        this.h = thread;
    }
}
