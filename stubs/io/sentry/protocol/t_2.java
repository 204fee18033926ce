// Sentry SDK stand-in.
package io.sentry.protocol;

import java.util.UUID;

// A replay id.
public final class t_2 {
    public final String id = UUID.randomUUID().toString().replace("-", "");
}
