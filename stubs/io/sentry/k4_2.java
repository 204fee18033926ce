// Sentry SDK stand-in.
package io.sentry;

public final class k4_2 {
    public final String name;

    public k4_2(String name) {
        this.name = name;
    }
}
