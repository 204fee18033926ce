// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SpotlightIntegration {
    public final SentryOptions g;
    public final ILogger h;

    public SpotlightIntegration(SentryOptions g, ILogger h) {
        this.g = g;
        this.h = h;
    }

    // Opens a POST of a gzip-encoded envelope.
    public static HttpURLConnection d(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
        connection.connect();
        return connection;
    }

    public static void c(HttpURLConnection connection) {
        try (InputStream response = connection.getInputStream()) {
            response.readAllBytes();
        } catch (IOException ignored) {
            // The response code was read already; nothing more is needed from the body.
        } finally {
            connection.disconnect();
        }
    }
}
