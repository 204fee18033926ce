// Sentry SDK stand-in.
package io.sentry.android.core;

import io.sentry.q0_2;

public final class ActivityLifecycleIntegration {
    // Hands the paused scope's value to the new scope.
    public static void d(q0_2 lastPausedScope, q0_2 newScope) {
        newScope.value = lastPausedScope.value;
    }
}
