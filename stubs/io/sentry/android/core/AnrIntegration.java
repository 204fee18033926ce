// Sentry SDK stand-in.
// The ANR watchdog is not rebuilt: c() only logs that the integration is installed.
package io.sentry.android.core;

import io.sentry.SentryLevel;

public final class AnrIntegration {
    public final Object i = new Object();
    public volatile boolean h;

    public void c(SentryAndroidOptions options) {
        options.getLogger().log(SentryLevel.DEBUG, "AnrIntegration installed.");
    }
}
