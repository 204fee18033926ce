/*
 * Global record of names; CopyOnWriteArrayList lets threads add while others read.
 */
package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Log {
    public static final List<String> RECORDED = new CopyOnWriteArrayList<>();

    public static void record(String name) {
        RECORDED.add(name);
    }
}
