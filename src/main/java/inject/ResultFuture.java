/*
 * An already-known value; get() returns it without waiting.
 */
package inject;

public final class ResultFuture {
    private final Object value;

    public ResultFuture(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
