// Sentry SDK stand-in.
// The system-event receiver is not rebuilt: c() only logs that the integration is installed.
package io.sentry.android.core;

import io.sentry.SentryLevel;

public final class SystemEventsBreadcrumbsIntegration {
    public final Object l = new Object();
    public volatile boolean k;

    public void c(SentryAndroidOptions options) {
        options.getLogger().log(SentryLevel.DEBUG, "SystemEventsBreadcrumbsIntegration installed.");
    }
}
