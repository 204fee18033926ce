/*
 * Fixed-size list over the given array, via Arrays.asList.
 */
package lists;

import java.util.Arrays;
import java.util.List;

public final class Binding {
    public static List<Object> listOf(Object... items) {
        return Arrays.asList(items);
    }
}
