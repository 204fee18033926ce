// Sentry SDK stand-in.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// A view node: its bounds on screen, its colour and its children.
public final class e_2 {
    public final Rect bounds;
    public final int colour;
    public final List<e_2> children = new ArrayList<>();

    public e_2(Rect bounds, int colour) {
        this.bounds = bounds;
        this.colour = colour;
    }

    public void a(Consumer<Object> consumer) {
        consumer.accept(this);
        for (e_2 child : children) {
            child.a(consumer);
        }
    }
}
