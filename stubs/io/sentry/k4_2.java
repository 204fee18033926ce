// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

public final class k4_2 {
    public final String name;

    public k4_2(String name) {
        this.name = name;
    }
}
