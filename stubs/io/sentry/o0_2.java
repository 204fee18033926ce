// Sentry SDK stand-in.
package io.sentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

// Wraps an executor; i() shuts it down and waits for its queued work.
public final class o0_2 {
    private final ExecutorService executor;

    public o0_2(ExecutorService executor) {
        this.executor = executor;
    }

    public void i(long timeoutMillis) {
        executor.shutdown();
        try {
            executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
