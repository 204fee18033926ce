package executor;

import android.os.StrictMode;

// The thread priority (android.os.Process) and StrictMode policy that task 2 runs its Runnable under.
public final class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
