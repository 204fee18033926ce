// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

// A scope holding one value.
public final class q0_2 {
    public volatile Object value;
}
