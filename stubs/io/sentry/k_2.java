// Stand-in for the Sentry SDK type of this name: only the members this project calls.
package io.sentry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Keeps each k4_2 it is given, in order.
public final class k_2 {
    public final List<k4_2> a = new CopyOnWriteArrayList<>();

    public void g(k4_2 value) {
        a.add(value);
    }
}
