/*
 * Queues byte chunks and drains them into an output stream in order. write() goes through task 4,
 * which the tests show keeps chunks queued before start() and writes them after. Any IOException
 * goes to onError.
 */
package encoder;

import app.tasks.TaskRunnable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

// Writes chunks in order once started; activeIndex counts those written, below 0 until start().
public final class ChunkQueue implements AudioSink {
    public final Queue<Chunk> chunks = new ArrayDeque<>();
    public int activeIndex = -1;
    private final OutputStream output;
    private final Consumer<Exception> onError;

    public ChunkQueue(OutputStream output, Consumer<Exception> onError) {
        this.output = output;
        this.onError = onError;
    }

    @Override
    public void start() {
        // Marks the queue started before draining what arrived earlier.
        activeIndex = 0;
        process();
    }

    @Override
    public void write(byte[] data) {
        new TaskRunnable(4, this, new Chunk(data)).run();
    }

    public void process() {
        try {
            // Drains until poll returns null; after an IOException the polled chunk is not written
            // and the rest stay queued.
            for (Chunk chunk = chunks.poll(); chunk != null; chunk = chunks.poll()) {
                output.write(chunk.data);
                activeIndex++;
            }
        } catch (IOException e) {
            onError.accept(e);
        }
    }

    @Override
    public void stop() {
        try {
            output.close();
        } catch (IOException e) {
            onError.accept(e);
        }
    }
}
