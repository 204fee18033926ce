// Sentry SDK stand-in.
package io.sentry.util;

import android.os.Build;

public final class e_2 {
    // Whether this is an emulator, worked out once from Build.
    public static final boolean a = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
}
