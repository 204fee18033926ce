// Sentry SDK stand-in.
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public final class c_2 extends ConcurrentHashMap<String, Object> {
}
