package app.tasks;

import android.os.SystemClock;

// Runs its task unless the task last ran less than intervalMillis ago.
public final class Debounce implements Runnable {
    private final long intervalMillis;
    private final Runnable task;
    private long lastRun = -1;

    public Debounce(long intervalMillis, Runnable task) {
        this.intervalMillis = intervalMillis;
        this.task = task;
    }

    @Override
    public synchronized void run() {
        long now = SystemClock.uptimeMillis();
        if (lastRun < 0 || now - lastRun >= intervalMillis) {
            lastRun = now;
            task.run();
        }
    }
}
