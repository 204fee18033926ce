// Sentry SDK stand-in.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

// Frame tracker: p is the Choreographer that reports frames, null until found.
public final class n_2 {
    public volatile Choreographer p;
}
