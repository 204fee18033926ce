/*
 * The initializer runs under the lock; clearing it marks the value done even when null, while a
 * throwing initializer stays and runs again next call.
 */
package values;

import java.util.function.Supplier;

// A value computed once, on the first getValue().
public class LazyValue {
    private Supplier<?> initializer;
    private Object value;

    public LazyValue(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
