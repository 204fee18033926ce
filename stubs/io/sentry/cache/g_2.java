// Sentry SDK stand-in.
package io.sentry.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.cache.tape.f_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.Supplier;
import values.LazyValue;

// Keeps scope values in files of a cache folder.
public final class g_2 {
    public final SentryOptions a;
    public final Lazy b;
    private final File folder;

    public g_2(SentryOptions options, File folder) {
        this.a = options;
        this.folder = folder;
        b = new Lazy(() -> new f_2(new File(folder, "breadcrumbs.json"), options.getSerializer()));
    }

    public void q(Object value, String fileName) {
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            a.getSerializer().e(value, out);
        } catch (Exception e) {
            a.getLogger().log(SentryLevel.ERROR, "Failed to write " + fileName, e);
        }
    }

    public void n(String fileName) {
        new File(folder, fileName).delete();
    }

    public static final class Lazy extends LazyValue {
        Lazy(Supplier<?> initializer) {
            super(initializer);
        }

        public Object a() {
            return getValue();
        }
    }
}
