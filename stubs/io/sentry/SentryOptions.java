// Sentry SDK stand-in.
package io.sentry;

public class SentryOptions {
    private String spotlightConnectionUrl;
    private final JsonSerializer serializer = new JsonSerializer();
    /**
     * Defaults to printing on standard error, unlike Sentry, whose options start with a no-op
     * logger.
     */
    private ILogger logger = (level, message, throwable) -> System.err.println(level + ": " + message + (throwable == null ? "" : ": " + throwable));

    public long getShutdownTimeoutMillis() {
        return 2000;
    }

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public String getSpotlightConnectionUrl() {
        return spotlightConnectionUrl;
    }

    public void setSpotlightConnectionUrl(String spotlightConnectionUrl) {
        this.spotlightConnectionUrl = spotlightConnectionUrl;
    }

    public JsonSerializer getSerializer() {
        return serializer;
    }
}
