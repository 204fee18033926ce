// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry.protocol;

// A user.
public final class e0 {
    public String id;
    public String username;
}
