package app.tasks;

// Holds the result that task 0 provides once, and the handler waiting for it.
public final class ProviderHolder {
    public static final Object EMPTY = new Object();
    public Object provider = EMPTY;
    public ErrorReporter handler;
}
