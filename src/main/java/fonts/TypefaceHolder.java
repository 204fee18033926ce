/*
 * Wraps a Paint so task 99 can set the given Typeface on it.
 */
package fonts;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class TypefaceHolder {
    public final Paint paint;

    public TypefaceHolder(Paint paint) {
        this.paint = paint;
    }

    public void apply(Typeface typeface) {
        paint.setTypeface(typeface);
    }
}
