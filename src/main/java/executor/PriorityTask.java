/*
 * Pairs an Android thread priority with a StrictMode policy; task 2 applies both, then runs.
 */
package executor;

import android.os.StrictMode;

public final class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
