// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry.android.core;

import io.sentry.SentryOptions;

// The options as Android integrations take them; Android adds none that this project reads.
public final class SentryAndroidOptions extends SentryOptions {
}
