/*
 * Completes a FutureState once: setException stores a Failure only if the slot is still empty,
 * then wakes waiters.
 */
package async;

import executor.FutureState;
import futures.FutureUtils;

public final class CallableFuture {
    public final FutureState state = new FutureState();

    public void setException(Throwable exception) {
        if (FutureUtils.ATOMIC_HELPER.casValue(state, null, new FutureUtils.Failure(exception))) {
            FutureUtils.complete(state);
        }
    }
}
