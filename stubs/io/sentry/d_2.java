// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

// A breadcrumb.
public final class d_2 {
    public final String message;

    public d_2(String message) {
        this.message = message;
    }
}
