// Sentry SDK stand-in.
package io.sentry;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SpotlightIntegration {
    public final SentryOptions g;
    public final ILogger h;

    public SpotlightIntegration(SentryOptions options, ILogger logger) {
        this.g = options;
        this.h = logger;
    }

    // Opens a POST of a gzip-encoded envelope.
    public static HttpURLConnection d(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Only method, output and encoding are set here; Sentry also sends an envelope content
        // type.
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.connect();
        return connection;
    }

    public static void c(HttpURLConnection connection) {
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {
        } finally {
            connection.disconnect();
        }
    }
}
