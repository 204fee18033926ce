// Sentry SDK stand-in.
package io.sentry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class k_2 {
    public final List<k4_2> a = new CopyOnWriteArrayList<>();

    public void g(k4_2 value) {
        a.add(value);
    }
}
