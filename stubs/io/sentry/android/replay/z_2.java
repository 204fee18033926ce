// Sentry SDK stand-in.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import java.util.concurrent.atomic.AtomicBoolean;
import values.LazyValue;

// Captures replay frames of a screen into a bitmap scaled by scale.
public final class z_2 {
    public final Bitmap i;
    public final LazyValue k;
    public final Frames e = new Frames();
    public final Paint j = new Paint();
    public final AtomicBoolean n = new AtomicBoolean();
    public final AtomicBoolean l = new AtomicBoolean();

    public z_2(int screenWidth, int screenHeight, float scale) {
        i = Bitmap.createBitmap(Math.round(screenWidth * scale), Math.round(screenHeight * scale), Bitmap.Config.ARGB_8888);
        k = new LazyValue(() -> {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            return matrix;
        });
    }

    public static final class Frames {
        public volatile Bitmap last;

        public void l(Bitmap frame) {
            last = frame;
        }
    }
}
