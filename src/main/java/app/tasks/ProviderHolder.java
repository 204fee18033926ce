/*
 * Holds one provided value, with EMPTY until task 0 stores one.
 */
package app.tasks;

public final class ProviderHolder {
    public static final Object EMPTY = new Object();
    public Object provider = EMPTY;
    public ErrorReporter handler;
}
