/*
 * Dispatches on id to one drawing body; the only case, 1, paints a value's bounds in its colour
 * onto a Canvas.
 */
package functions;

import android.graphics.Canvas;
import android.graphics.Paint;
import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.android.replay.z_2;

// Runs one of several bodies, chosen by id, on each value it is given, with first and second.
public final class Consumer implements java.util.function.Consumer<Object> {
    public final int id;
    public final Object first;
    public final Object second;

    public Consumer(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 1:
                e_2 node = (e_2) value;
                // The paint comes from first and is changed in place, so its colour stays set
                // after the draw.
                Paint paint = ((z_2) first).j;
                paint.setColor(node.colour);
                ((Canvas) second).drawRect(node.bounds, paint);
                return;
            default:
                // An id other than 1 fails at the first accept, not at construction.
                throw new IllegalArgumentException("Unknown consumer " + id);
        }
    }
}
