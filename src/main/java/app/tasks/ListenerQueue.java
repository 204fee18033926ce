package app.tasks;

import java.util.ArrayList;
import java.util.List;

// Values handed to listeners; values stays null until the queue is ready, and futures wait in pending.
public final class ListenerQueue {
    public List<Object> values;
    public final List<inject.ResultFuture> pending = new ArrayList<>();
}
