// Sentry SDK stand-in.
package io.sentry.cache.tape;

import io.sentry.JsonSerializer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// A queue kept in a file, one JSON value a line.
public final class f_2 {
    private final File file;
    private final JsonSerializer serializer;

    public f_2(File file, JsonSerializer serializer) {
        this.file = file;
        this.serializer = serializer;
    }

    public synchronized void g(Object value) throws IOException {
        try (OutputStream out = new FileOutputStream(file, true)) {
            serializer.e(value, out);
            out.write('\n');
        }
    }
}
