package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Names recorded as they are installed, for a caller to read.
public final class Log {
    public static final List<String> RECORDED = new CopyOnWriteArrayList<>();

    private Log() {
    }

    public static void record(String name) {
        RECORDED.add(name);
    }
}
