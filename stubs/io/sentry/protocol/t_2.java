// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry.protocol;

import java.util.UUID;

// A replay id.
public final class t_2 {
    public final String id = UUID.randomUUID().toString().replace("-", "");
}
