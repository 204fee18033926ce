// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

public class SentryOptions {
    private long shutdownTimeoutMillis = 2000;
    private String spotlightConnectionUrl;
    private final JsonSerializer serializer = new JsonSerializer();
    private ILogger logger = (level, message, throwable) -> {
        System.err.println(level + ": " + message);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    };

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }

    public void setShutdownTimeoutMillis(long shutdownTimeoutMillis) {
        this.shutdownTimeoutMillis = shutdownTimeoutMillis;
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
