// Sentry SDK stand-in.
package io.sentry.internal.debugmeta;

// Holds h: an event stream's sink (null when nobody listens), or an envelope's payload.
public final class c_2 {
    public volatile Object h;
}
