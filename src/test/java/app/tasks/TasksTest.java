/*
 * Runs each TaskRunnable id against a target and checks the effect through the shared events list,
 * files, pixels or fields. The sink, the Sentry logger and several callbacks append to events, and
 * most tests compare it to an exact list, so an extra log line or a reordering fails them. Work
 * posted to the main looper runs only when idle() drains it.
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.location.*;
import android.os.*;
import android.os.Process;
import async.CallableFuture;
import com.sun.net.httpserver.HttpServer;
import encoder.ChunkQueue;
import executor.PriorityTask;
import futures.FutureUtils;
import geocoder.*;
import inject.ResultFuture;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.util.n_2;
import io.sentry.android.replay.viewhierarchy.e_2;
import io.sentry.android.replay.z_2;
import io.sentry.cache.g_2;
import io.sentry.internal.debugmeta.c_2;
import io.sentry.protocol.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.GZIPInputStream;
import messaging.ErrorCallback;
import pigeon.*;
import progress.ProgressCallback;
import recorder.RecorderState;
import recording.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * A fresh directory per test, removed afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Other threads append too, as in the Choreographer test, hence a thread-safe list.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();
    final SentryAndroidOptions options = new SentryAndroidOptions();
    /**
     * Errors are stored as one string, so code -1 with message bad becomes -1 bad.
     */
    final ErrorCallback sink = new ErrorCallback() {
        public void success(Object event) { events.add(event); }
        public void error(String code, String message, Object details) { events.add(code + " " + message); }
    };

    @Before public void captureLogs() {
        // Each log line becomes level then message, as in DEBUG AnrIntegration installed.; the
        // throwable is dropped.
        options.setLogger((level, message, throwable) -> events.add(level + " " + message));
    }

    static void run(int id, Object target, Object argument) {
        // Runs the task on the calling thread, not through any looper.
        new TaskRunnable(id, target, argument).run();
    }

    static void idle() {
        // Runs every message queued on the main looper so far.
        shadowOf(getMainLooper()).idle();
    }

    @Test public void providesOnce() {
        ProviderHolder holder = new ProviderHolder();
        holder.handler = new ErrorReporter(0, (java.util.function.Consumer<Object>) events::add);
        ResultFuture future = new ResultFuture("v");
        // Task 0 passes the future to the handler, keeps it as provider and clears the handler.
        run(0, holder, future);
        assertEquals(List.of(future), events);
        assertSame(future, holder.provider);
        assertNull(holder.handler);
        assertEquals("provide() can be called only once.", assertThrows(IllegalStateException.class, () -> run(0, holder, future)).getMessage());
        // A holder whose handler was never set throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(0, new ProviderHolder(), future));
    }

    @Test public void queuesUntilReady() {
        ListenerQueue queue = new ListenerQueue();
        ResultFuture future = new ResultFuture("v");
        // With values still null, the future waits in pending.
        run(1, queue, future);
        assertEquals(List.of(future), queue.pending);
        queue.values = new ArrayList<>();
        // Once values exists, the future's value v is appended instead.
        run(1, queue, future);
        assertEquals(List.of("v"), queue.values);
    }

    @Test public void runsAtPriorityAndPolicy() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        // Task 2 must leave the priority and policy applied to this thread after running.
        run(2, new PriorityTask(Process.THREAD_PRIORITY_BACKGROUND, policy), (Runnable) () -> events.add("ran"));
        assertEquals(List.of("ran"), events);
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, Process.getThreadPriority(Process.myTid()));
        assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
    }

    @Test public void completesFromCallable() throws Exception {
        CallableFuture future = new CallableFuture();
        // A Callable returning null completes the slot with NULL.
        run(3, (Callable<Object>) () -> null, future);
        assertSame(FutureUtils.NULL, future.state.await());
        // A second completion loses the compare-and-set and leaves NULL.
        run(3, (Callable<Object>) () -> "later", future);
        assertSame(FutureUtils.NULL, future.state.value);
        CallableFuture failing = new CallableFuture();
        IOException error = new IOException();
        // A thrown exception is kept inside a Failure.
        run(3, (Callable<Object>) () -> { throw error; }, failing);
        assertSame(error, ((FutureUtils.Failure) failing.state.await()).exception);
    }

    @Test public void appliesTypeface() {
        Paint paint = new Paint();
        run(99, new fonts.TypefaceHolder(paint), Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
    }

    @Test public void sendsGeocoderAnswers() throws Exception {
        ChannelState state = new ChannelState((channel, message) -> {
            // Records the channel's last dotted segment, such as onGeocode, then the decoded
            // message; returning null means no reply.
            events.add(channel.substring(channel.lastIndexOf('.') + 1));
            events.add(new messaging.ReplyCodec().decodeMessage(message));
            return null;
        });
        GeocoderHandler handler = new GeocoderHandler(new PigeonHolder(state));
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        // Two addresses, which the codec numbers 1 and 2 after the first object sent.
        shadowOf(geocoder).setFromLocation(List.of(new Address(Locale.US), new Address(Locale.US)));
        geocoder.getFromLocation(1, 2, 2, geocoding.GeocoderUtils.toListener(handler));
        shadowOf(geocoder).setErrorMessage("no service");
        geocoder.getFromLocation(1, 2, 2, handler);
        idle();
        // The third answer must not be sent, so only two pairs appear.
        state.ignoringCalls = true;
        geocoder.getFromLocation(1, 2, 2, handler);
        idle();
        // The object encoded first gets 0 and keeps it in the error message, since numbers are
        // kept per instance.
        assertEquals(List.of("onGeocode", List.of(0, List.of(1, 2)), "onError", List.of(0, "no service")), events);
    }

    @Test public void keepsReplyOutcome() {
        ReplyHolder holder = new ReplyHolder(0);
        // A null reply, as when nothing answers, becomes a channel-error.
        new ErrorReporter(11, holder).accept(null);
        assertEquals("channel-error", ((FlutterError) holder.result).code);
        new ErrorReporter(12, holder).accept(List.of("code", "message", "details"));
        assertEquals("details", ((FlutterError) holder.result).details);
    }

    @Test public void chunkWaitsUntilStarted() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ChunkQueue queue = new ChunkQueue(out, e -> fail());
        // Before start() the chunk must stay queued.
        run(4, queue, new encoder.Chunk(new byte[] {1}));
        assertEquals(1, queue.chunks.size());
        queue.start();
        // After start() the queued byte 1 is written first, then 2 directly.
        queue.write(new byte[] {2});
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    Thread recorder;

    RecordingLoop record(String path, int sampleRate) throws InterruptedException {
        ProgressCallback progress = new ProgressCallback();
        // Run while eventSink is still null, this STOP must add nothing, as the exact event lists
        // show.
        run(10, progress, RecorderState.STOP);
        progress.eventSink = sink;
        RecordingLoop loop = new RecordingLoop(new RecordConfig(path, sampleRate, 1), new RecordCallbacks(progress));
        CountDownLatch latch = new CountDownLatch(1);
        // Task 7 runs the recording on its own thread.
        recorder = new Thread(new TaskRunnable(7, loop, latch));
        recorder.start();
        // Returns once task 7 counts the latch down.
        latch.await();
        return loop;
    }

    @Test public void recordsWithPause() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Every read fills its span with 7 and takes 1 ms, so the file content can be
                // checked.
                Arrays.fill(data, offset, offset + size, (byte) 7);
                SystemClock.sleep(1);
                return size;
            }
        });
        File file = tmp.newFile();
        RecordingLoop loop = record(file.getPath(), 16000);
        loop.pauseRequest = "pause";
        loop.paused.set(true);
        // Drains the looper until PAUSE, value 0, reaches the sink.
        while (!events.contains(0)) {
            idle();
        }
        // The size while paused; growth after resuming shows recording restarted.
        long size = file.length();
        loop.paused.set(false);
        loop.resumeSemaphore.release();
        while (file.length() == size) {
            Thread.sleep(1);
        }
        // The loop ends once stopped is seen; idle() then delivers RECORD, PAUSE, STOP as 1, 0, 2.
        loop.stopped = true;
        recorder.join();
        idle();
        assertEquals(List.of(1, 0, 2), events);
        for (byte b : Files.readAllBytes(file.toPath())) {
            assertEquals(7, b);
        }
    }

    @Test public void failedStartReachesSink() throws Exception {
        // Canonical so it compares equal to the resolved /proc/self/fd links.
        String path = tmp.newFile().getCanonicalPath();
        // A sample rate of 1 must fail the start; the thread still ends on its own.
        record(path, 1);
        recorder.join();
        idle();
        // The failure reaches the sink as code -1 with its message, followed by STOP.
        assertEquals(List.of("-1 Invalid sample rate 1", 2), events);
        // No descriptor of this process may still point at the output file.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(path, fd.getCanonicalPath());
        }
    }

    @Test public void sendsToEventSink() {
        c_2 stream = new c_2();
        byte[] bytes = {1};
        // Before h is assigned, tasks 8 and 9 must add nothing.
        run(8, stream, new Exception("bad"));
        run(9, stream, bytes);
        stream.h = sink;
        run(8, stream, new Exception("bad"));
        run(9, stream, bytes);
        // Afterwards the exception arrives as -1 bad and the bytes as the same array.
        assertEquals(List.of("-1 bad", bytes), events);
    }

    @Test public void keepsValueAndHandsScopeOn() {
        k_2 keeper = new k_2();
        k4_2 value = new k4_2("a");
        run(12, keeper, value);
        assertEquals(List.of(value), keeper.a);
        q0_2 paused = new q0_2();
        q0_2 next = new q0_2();
        paused.value = "scope";
        // This constructor form must copy paused's value into next.
        new TaskRunnable(new ActivityLifecycleIntegration(), paused, next).run();
        assertEquals("scope", next.value);
    }

    @Test public void shutsDownWaiting() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> work = executor.submit(() -> SystemClock.sleep(100));
        // Task 13 must return only after the submitted 100 ms sleep has finished.
        run(13, new b0_2(options), new o0_2(executor));
        assertTrue(work.isDone());
    }

    @Test public void installsShutdownHook() {
        Thread hook = new Thread(() -> { });
        run(14, new ShutdownHookIntegration(Runtime.getRuntime(), hook), options);
        // removeShutdownHook returns true only for a registered hook, showing task 14 added it.
        assertTrue(Runtime.getRuntime().removeShutdownHook(hook));
        assertEquals(List.of("DEBUG ShutdownHookIntegration installed."), events);
        assertTrue(logging.Log.RECORDED.contains("ShutdownHook"));
    }

    @Test public void sendsEnvelopeToSpotlight() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stream", exchange -> {
            events.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            // Status 200 with length -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        options.setSpotlightConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
        c_2 envelope = new c_2();
        envelope.h = "payload";
        // Sends the serialized envelope, then logs the status code.
        run(15, new SpotlightIntegration(options, options.getLogger()), envelope);
        // With null options the test expects the connection error logged, not thrown.
        run(15, new SpotlightIntegration(null, options.getLogger()), envelope);
        server.stop(0);
        assertEquals(List.of("{\"h\":\"payload\"}", "DEBUG Envelope sent to spotlight: 200", "ERROR An exception occurred while creating the connection to spotlight."), events);
    }

    @Test public void setsUpUntilClosed() {
        AnrIntegration anr = new AnrIntegration();
        SystemEventsBreadcrumbsIntegration receiver = new SystemEventsBreadcrumbsIntegration();
        run(17, anr, options);
        run(18, receiver, options);
        // With these set, the second calls must log nothing more.
        anr.h = true;
        receiver.k = true;
        run(17, anr, options);
        run(18, receiver, options);
        assertEquals(List.of("DEBUG AnrIntegration installed.", "DEBUG SystemEventsBreadcrumbsIntegration installed."), events);
    }

    @Test public void findsChoreographerOnLooperThread() throws Exception {
        n_2 tracker = new n_2();
        // A new Thread has no Looper; there task 19 must log the error and leave p null.
        Thread thread = new Thread(new TaskRunnable(19, tracker, options.getLogger()));
        thread.start();
        thread.join();
        assertNull(tracker.p);
        // On the test thread, which has the main looper, p gets set.
        run(19, tracker, options.getLogger());
        assertNotNull(tracker.p);
        assertEquals(List.of("ERROR Error retrieving Choreographer instance. Slow and frozen frames will not be reported."), events);
    }

    /**
     * Native rendering so getPixel returns really drawn colours.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void capturesReplayFrame() {
        z_2 capture = new z_2(20, 20, 0.5f);
        e_2 root = new e_2(new Rect(0, 0, 20, 20), Color.RED);
        // A blue child over part of the red root; the frame must show both colours.
        root.children.add(new e_2(new Rect(10, 10, 20, 20), Color.BLUE));
        capture.l.set(true);
        run(20, capture, root);
        assertEquals(Color.RED, capture.i.getPixel(2, 2));
        assertEquals(Color.BLUE, capture.i.getPixel(7, 7));
        assertSame(capture.i, capture.e.last);
        assertTrue(capture.n.get() && !capture.l.get());
    }

    @Test public void runsGuardedTasksLoggingFailure() {
        Debounce debounce = new Debounce(1000, () -> events.add("ran"));
        // The first call runs since lastRun is -1; the second, under 1000 ms later, is skipped.
        run(21, debounce, options);
        run(21, debounce, options);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Now 1000 ms have passed, and 1000 >= 1000 lets this call run.
        run(21, debounce, options);
        // Interval 0 always runs; task 22 must catch the throw and log it.
        run(22, new Debounce(0, () -> { throw new IllegalStateException(); }), options);
        // Task 28 logs a failing runnable as a serialization failure.
        run(28, new g_2(options, tmp.getRoot()), (Runnable) () -> { throw new IllegalStateException(); });
        assertEquals(List.of("ran", "ran", "ERROR Failed to execute task ReplayIntegration.finalize_previous_replay", "ERROR Serialization task failed"), events);
    }

    String read(String name) throws IOException {
        File file = new File(tmp.getRoot(), name);
        // Null for a missing file, so removals can be asserted.
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : null;
    }

    @Test public void keepsScopeValuesInCache() throws Exception {
        g_2 cache = new g_2(options, tmp.getRoot());
        t_2 replay = new t_2();
        // Tasks 23 to 27 each write one value to its own JSON file in the cache directory.
        run(23, cache, replay);
        e0 user = new e0();
        user.id = "7";
        run(24, cache, user);
        io.sentry.protocol.c_2 contexts = new io.sentry.protocol.c_2();
        contexts.put("os", "android");
        run(26, cache, contexts);
        run(27, cache, "checkout");
        // Breadcrumbs are appended, one JSON object per line.
        run(25, cache, new d_2("a"));
        run(25, cache, new d_2("b"));
        assertEquals("{\"id\":\"" + replay.id + "\"}", read("replay.json"));
        assertEquals("{\"id\":\"7\"}", read("user.json"));
        assertEquals("{\"os\":\"android\"}", read("contexts.json"));
        assertEquals("\"checkout\"", read("transaction.json"));
        assertEquals("{\"message\":\"a\"}\n{\"message\":\"b\"}\n", read("breadcrumbs.json"));
        // A null value deletes the user and transaction files.
        run(24, cache, null);
        run(27, cache, null);
        assertNull(read("user.json"));
        assertNull(read("transaction.json"));
        // A directory that does not exist makes the breadcrumb write fail and be logged.
        run(25, new g_2(options, new File(tmp.getRoot(), "missing")), new d_2("c"));
        assertEquals(List.of("ERROR Failed to add breadcrumb to file queue"), events);
    }
}
