package executor;

// A future's completion slot: null until a value, FutureUtils.NULL or a FutureUtils.Failure is set.
public final class FutureState {
    public volatile Object value;

    // Waits until the slot is set, and returns what it holds.
    public synchronized Object await() throws InterruptedException {
        while (value == null) {
            wait();
        }
        return value;
    }
}
