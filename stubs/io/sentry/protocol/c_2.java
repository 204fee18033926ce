// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

// Contexts, by name.
public final class c_2 extends ConcurrentHashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
