/*
 * Helpers that set a FutureState's slot atomically and wake threads blocked in its await().
 */
package futures;

import executor.FutureState;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureUtils {
    // Stands in the slot for a null result, since null there means "not completed".
    public static final Object NULL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    public static void complete(FutureState state) {
        // Notifying under the state's own lock reaches await(), which waits on that same monitor
        // and then rechecks value.
        synchronized (state) {
            state.notifyAll();
        }
    }

    public static final class AtomicHelper {
        /**
         * The name value must match FutureState's volatile field, or newUpdater throws when this
         * class loads.
         */
        private static final AtomicReferenceFieldUpdater<FutureState, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value");

        public boolean casValue(FutureState state, Object expect, Object update) {
            return VALUE.compareAndSet(state, expect, update);
        }
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
