/*
 * Packs a task number, a target and an argument into one Runnable so that many small jobs can be
 * posted to executors, handlers or threads as a single type. run() switches on taskId, casts
 * target and argument to the types that case expects, and does one short job. The jobs include
 * handing a future to a waiting provider or listener list, completing a future from a Callable,
 * and driving an audio recording loop. Others forward geocoder results and recorder state to
 * Flutter channels, or perform Sentry setup, replay and scope-cache steps. Any taskId without its
 * own case falls to the default, which applies a Typeface to its holder.
 */
package app.tasks;

import android.os.StrictMode;
import android.view.Choreographer;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

// Runs one of several small tasks, chosen by taskId, against its target and argument.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 each have a case, and every other value, negatives
     * included, reaches the default branch.
     */
    public final int taskId;
    /**
     * Cast inside run() to whatever the chosen case needs, so a target that does not match taskId
     * fails with ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;
    public final Object argument;

    /**
     * Fixes taskId to 16, whose case passes both scopes to ActivityLifecycleIntegration.d; the
     * integration parameter itself is not stored.
     */
    public TaskRunnable(ActivityLifecycleIntegration activityLifecycleIntegration, final io.sentry.q0_2 lastPausedScope, final io.sentry.q0_2 newScope) {
        this.taskId = 16;
        this.target = lastPausedScope;
        this.argument = newScope;
    }

    /**
     * Every case ends in a return, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                inject.ResultFuture resultFuture = (inject.ResultFuture) this.argument;
                // Only the first call while provider still equals the EMPTY marker stores the
                // future; the handler is read and cleared under the holder's lock, so a second
                // caller sees a non-EMPTY provider and reaches the fail branch.
                if (providerHolder.provider == ProviderHolder.EMPTY) {
                    ErrorReporter errorReporter;
                    synchronized (providerHolder) {
                        errorReporter = providerHolder.handler;
                        providerHolder.handler = null;
                        providerHolder.provider = resultFuture;
                    }
                    // Invoked after the synchronized block, so the handler runs without the
                    // holder's monitor held.
                    errorReporter.accept(resultFuture);
                    return;
                }
                ErrorReporter.fail("provide() can be called only once.");
                return;
            case 1:
                ListenerQueue listenerQueue = (ListenerQueue) this.target;
                inject.ResultFuture resultFuture2 = (inject.ResultFuture) this.argument;
                synchronized (listenerQueue) {
                    // A null values list means the listeners are not resolved yet, so the future
                    // waits in pending; otherwise its result is fetched with get() and added at
                    // once, both under the queue's lock.
                    if (listenerQueue.values == null) {
                        listenerQueue.pending.add(resultFuture2);
                    } else {
                        listenerQueue.values.add(resultFuture2.get());
                    }
                }
                return;
            case 2:
                executor.PriorityTask priorityTask = (executor.PriorityTask) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped runnable so it runs with them; this case does not restore the
                // previous settings afterwards.
                android.os.Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityTask.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 3:
                Callable callable = (Callable) this.target;
                async.CallableFuture future = (async.CallableFuture) this.argument;
                try {
                    Object result = callable.call();
                    executor.FutureState futureState = future.state;
                    // A null result is swapped for the NULL sentinel, so a future completed with
                    // null can be told apart from the unset null state the compare-and-set
                    // expects.
                    Object value = result == null ? futures.FutureUtils.NULL : result;
                    // The compare-and-set succeeds only while the state still holds null; if
                    // another path already set a value, it is kept and complete() is not called a
                    // second time.
                    if (futures.FutureUtils.ATOMIC_HELPER.casValue(futureState, null, value)) {
                        futures.FutureUtils.complete(futureState);
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from call() is stored in the future instead of escaping run().
                    future.setException(e);
                    return;
                }
            case 4:
                encoder.ChunkQueue chunkQueue = (encoder.ChunkQueue) this.target;
                encoder.Chunk chunk = (encoder.Chunk) this.argument;
                // The chunk is queued in every case, but process() runs only when activeIndex is
                // zero or more; with a negative index the chunk stays in the list.
                chunkQueue.chunks.add(chunk);
                if (chunkQueue.activeIndex >= 0) {
                    chunkQueue.process();
                    return;
                }
                return;
            case 5:
                geocoder.GeocoderHandler geocoderHandler = (geocoder.GeocoderHandler) this.target;
                String errorMessage = (String) this.argument;
                geocoder.PigeonHolder pigeonHolder = geocoderHandler.pigeonHolder;
                android.location.Geocoder.GeocodeListener geocodeListener = geocoding.GeocoderUtils.toListener(geocoderHandler);
                geocoder.ReplyHolder replyHolder = new geocoder.ReplyHolder(0);
                pigeon.ChannelState channelState = pigeonHolder.channelState;
                if (!channelState.ignoringCalls) {
                    messaging.BinaryMessenger binaryMessenger = channelState.messenger;
                    messaging.ReplyCodec codec = channelState.codec();
                    // Sends the listener and the error message as a two-element list on the
                    // onError channel, with a fresh ReplyHolder handed to the reply callback.
                    new channels.MessageChannel(binaryMessenger, "dev.flutter.pigeon.geocoding_android.GeocodeListener.onError", codec, null).send(lists.Binding.listOf(geocodeListener, errorMessage), new ErrorReporter(11, replyHolder));
                    return;
                }
                new pigeon.FlutterError("ignore-calls-error", "Calls to Dart are being ignored.", "");
                return;
            case 6:
                geocoder.GeocoderHandler geocoderHandler2 = (geocoder.GeocoderHandler) this.target;
                List addresses = (List) this.argument;
                geocoder.PigeonHolder pigeonHolder2 = geocoderHandler2.pigeonHolder;
                android.location.Geocoder.GeocodeListener geocodeListener2 = geocoding.GeocoderUtils.toListener(geocoderHandler2);
                geocoder.ReplyHolder replyHolder2 = new geocoder.ReplyHolder(0);
                pigeon.ChannelState channelState2 = pigeonHolder2.channelState;
                if (!channelState2.ignoringCalls) {
                    messaging.BinaryMessenger binaryMessenger2 = channelState2.messenger;
                    messaging.ReplyCodec codec2 = channelState2.codec();
                    // Same flow as the error case, but the address list is sent on the onGeocode
                    // channel.
                    new channels.MessageChannel(binaryMessenger2, "dev.flutter.pigeon.geocoding_android.GeocodeListener.onGeocode", codec2, null).send(lists.Binding.listOf(geocodeListener2, addresses), new ErrorReporter(12, replyHolder2));
                    return;
                }
                new pigeon.FlutterError("ignore-calls-error", "Calls to Dart are being ignored.", "");
                return;
            case 7:
                recording.RecordingLoop recordingLoop = (recording.RecordingLoop) this.target;
                java.util.concurrent.CountDownLatch countDownLatch = (java.util.concurrent.CountDownLatch) this.argument;
                encoder.AudioSink audioSink = null;
                recording.AudioRecorder audioRecorder = null;
                try {
                    // create returns the encoder sink and its MediaFormat as a pair; the recorder
                    // is built from the same config and that format, so both sides agree on the
                    // audio format.
                    values.Pair pair = audio.AudioEncoder.create(recordingLoop.config, recordingLoop);
                    audioSink = (encoder.AudioSink) pair.first;
                    audioRecorder = new recording.AudioRecorder(recordingLoop.config, (android.media.MediaFormat) pair.second);
                    audioRecorder.audioRecord.startRecording();
                    audioSink.start();
                    recordingLoop.recorder = audioRecorder;
                    recordingLoop.onStarted();
                    // Releases whoever waits for the start. The finally block counts down again,
                    // so a failure before this point still counts the latch down once, and a latch
                    // already at zero ignores the extra call.
                    countDownLatch.countDown();
                    while (recordingLoop.isRunning()) {
                        // Pausing needs both a pause request and the paused flag. While paused,
                        // the state is reported and the thread blocks on resumeSemaphore until a
                        // permit is released, then the loop rechecks isRunning before reading
                        // again.
                        boolean isPaused = recordingLoop.pauseRequest != null && recordingLoop.paused.get();
                        if (isPaused) {
                            recordingLoop.callbacks.stateSink.onStateChanged(recorder.RecorderState.PAUSE);
                            recordingLoop.resumeSemaphore.acquire();
                        } else {
                            byte[] data = audioRecorder.read();
                            // Empty reads are skipped, so the sink is only handed non-empty
                            // buffers.
                            if (data.length != 0) {
                                audioSink.write(data);
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Failures, interruption while paused included, are reported through the
                    // callbacks and not rethrown.
                    recordingLoop.callbacks.onError(e);
                    return;
                } finally {
                    // Runs on normal exit and on error alike. The recorder field is cleared before
                    // release, and audioRecorder or audioSink may still be null if creation failed
                    // part way.
                    countDownLatch.countDown();
                    recordingLoop.recorder = null;
                    recordingLoop.release(audioRecorder, audioSink);
                }
            case 8:
                io.sentry.internal.debugmeta.c_2 eventStream = (io.sentry.internal.debugmeta.c_2) this.target;
                Exception exception = (Exception) this.argument;
                // The sink is taken from the stream's h field; when it is null the exception is
                // dropped without being reported.
                messaging.ErrorCallback errorCallback = (messaging.ErrorCallback) eventStream.h;
                if (errorCallback != null) {
                    // The error code is always the string -1, and the message comes from
                    // getMessage(), which may be null.
                    errorCallback.error("-1", exception.getMessage(), exception);
                    return;
                }
                return;
            case 9:
                io.sentry.internal.debugmeta.c_2 eventStream2 = (io.sentry.internal.debugmeta.c_2) this.target;
                byte[] bytes = (byte[]) this.argument;
                messaging.ErrorCallback errorCallback2 = (messaging.ErrorCallback) eventStream2.h;
                if (errorCallback2 != null) {
                    // The byte array is passed to the sink as is, and nothing happens when no sink
                    // is set.
                    errorCallback2.success(bytes);
                    return;
                }
                return;
            case 10:
                progress.ProgressCallback progressCallback = (progress.ProgressCallback) this.target;
                recorder.RecorderState recorderState = (recorder.RecorderState) this.argument;
                messaging.ErrorCallback errorCallback3 = progressCallback.eventSink;
                if (errorCallback3 != null) {
                    // The sink receives the state's value field, not the enum constant itself.
                    errorCallback3.success(recorderState.value);
                    return;
                }
                return;
            case 11:
                progress.ProgressCallback progressCallback2 = (progress.ProgressCallback) this.target;
                Exception exception2 = (Exception) this.argument;
                messaging.ErrorCallback errorCallback4 = progressCallback2.eventSink;
                if (errorCallback4 != null) {
                    // Same reporting shape as the stream error case: code -1 and the exception's
                    // message.
                    errorCallback4.error("-1", exception2.getMessage(), exception2);
                    return;
                }
                return;
            case 12:
                ((io.sentry.k_2) this.target).g((io.sentry.k4_2) this.argument);
                return;
            case 13:
                io.sentry.b0_2 sentryOptionsHolder = (io.sentry.b0_2) this.target;
                ((io.sentry.o0_2) this.argument).i(sentryOptionsHolder.a.getShutdownTimeoutMillis());
                return;
            case 14:
                final io.sentry.ShutdownHookIntegration shutdownHookIntegration = (io.sentry.ShutdownHookIntegration) this.target;
                io.sentry.SentryOptions options = (io.sentry.SentryOptions) this.argument;
                // Adds the stored h as a shutdown hook through g, then logs at DEBUG and records
                // the name.
                shutdownHookIntegration.g.addShutdownHook(shutdownHookIntegration.h);
                options.getLogger().log(io.sentry.SentryLevel.DEBUG, "ShutdownHookIntegration installed.");
                logging.Log.record("ShutdownHook");
                return;
            case 15:
                io.sentry.SpotlightIntegration spotlightIntegration = (io.sentry.SpotlightIntegration) this.target;
                io.sentry.internal.debugmeta.c_2 envelope = (io.sentry.internal.debugmeta.c_2) this.argument;
                try {
                    // Missing options throw here; the outer catch logs this as a connection error.
                    if (spotlightIntegration.g == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // A configured connection URL takes priority; without one, the static flag a
                    // on e_2 selects the second built-in address.
                    String url = "http://localhost:8969/stream";
                    if (spotlightIntegration.g.getSpotlightConnectionUrl() != null) {
                        url = spotlightIntegration.g.getSpotlightConnectionUrl();
                    } else if (io.sentry.util.e_2.a) {
                        url = "http://10.0.2.2:8969/stream";
                    }
                    HttpURLConnection httpURLConnection = io.sentry.SpotlightIntegration.d(url);
                    // Try-with-resources closes the gzip stream first, writing its trailer, before
                    // the connection's own stream is closed.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
                        spotlightIntegration.g.getSerializer().e(envelope, outputStream2);
                    } catch (Throwable throwable) {
                        // Serialization or write failures are logged here and do not reach the
                        // outer catch.
                        spotlightIntegration.h.log(io.sentry.SentryLevel.ERROR, "An exception occurred while submitting the envelope to the Sentry server.", throwable);
                    } finally {
                        // The response code is read and c is called on the connection whether or
                        // not the write succeeded.
                        spotlightIntegration.h.log(io.sentry.SentryLevel.DEBUG, "Envelope sent to spotlight: %d", httpURLConnection.getResponseCode());
                        io.sentry.SpotlightIntegration.c(httpURLConnection);
                    }
                } catch (Exception e) {
                    spotlightIntegration.h.log(io.sentry.SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            case 16:
                io.sentry.android.core.ActivityLifecycleIntegration.d((io.sentry.q0_2) this.target, (io.sentry.q0_2) this.argument);
                return;
            case 17:
                io.sentry.android.core.AnrIntegration anrIntegration = (io.sentry.android.core.AnrIntegration) this.target;
                io.sentry.android.core.SentryAndroidOptions sentryAndroidOptions = (io.sentry.android.core.SentryAndroidOptions) this.argument;
                // Setup runs under lock i and only while h is false, so once h is set this task
                // does nothing.
                synchronized (anrIntegration.i) {
                    if (!anrIntegration.h) {
                        anrIntegration.c(sentryAndroidOptions);
                    }
                }
                return;
            case 18:
                final io.sentry.android.core.SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (io.sentry.android.core.SystemEventsBreadcrumbsIntegration) this.target;
                final io.sentry.SentryOptions sentryOptions = (io.sentry.SentryOptions) this.argument;
                // Same guard pattern as the ANR case: lock l, and setup only while k is false; the
                // options are cast to SentryAndroidOptions, which fails for any other options
                // type.
                synchronized (systemEventsBreadcrumbsIntegration.l) {
                    if (!systemEventsBreadcrumbsIntegration.k) {
                        systemEventsBreadcrumbsIntegration.c((io.sentry.android.core.SentryAndroidOptions) sentryOptions);
                    }
                }
                return;
            case 19:
                io.sentry.android.core.internal.util.n_2 frameTracker = (io.sentry.android.core.internal.util.n_2) this.target;
                io.sentry.ILogger iLogger = (io.sentry.ILogger) this.argument;
                try {
                    // Choreographer.getInstance() throws on a thread without a Looper; in that
                    // case p keeps its previous value and the error is logged instead.
                    frameTracker.p = Choreographer.getInstance();
                    return;
                } catch (Throwable throwable) {
                    iLogger.log(io.sentry.SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", throwable);
                    return;
                }
            case 20:
                io.sentry.android.replay.z_2 replayCapture = (io.sentry.android.replay.z_2) this.target;
                io.sentry.android.replay.viewhierarchy.e_2 viewHierarchyCapture = (io.sentry.android.replay.viewhierarchy.e_2) this.argument;
                android.graphics.Bitmap bitmap = replayCapture.i;
                // Draws into the shared bitmap through a canvas carrying the matrix from k; the
                // view hierarchy is walked with a consumer holding the capture object and that
                // canvas.
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                canvas.setMatrix((android.graphics.Matrix) replayCapture.k.getValue());
                viewHierarchyCapture.a(new functions.Consumer(1, replayCapture, canvas));
                // The bitmap is handed to e before the flags flip: n becomes true and l becomes
                // false.
                replayCapture.e.l(bitmap);
                replayCapture.n.set(true);
                replayCapture.l.set(false);
                return;
            case 21:
                Debounce debounce = (Debounce) this.target;
                io.sentry.SentryOptions sentryOptions2 = (io.sentry.SentryOptions) this.argument;
                try {
                    // Any Throwable from the debounced capture is logged at ERROR and swallowed.
                    debounce.run();
                    return;
                } catch (Throwable throwable) {
                    sentryOptions2.getLogger().log(io.sentry.SentryLevel.ERROR, "Failed to execute task WindowRecorder.capture", throwable);
                    return;
                }
            case 22:
                Debounce debounce2 = (Debounce) this.target;
                io.sentry.SentryOptions sentryOptions3 = (io.sentry.SentryOptions) this.argument;
                // getClass() throws NullPointerException if the options are null, before the
                // debounced task runs.
                sentryOptions3.getClass();
                try {
                    debounce2.run();
                    return;
                } catch (Throwable throwable) {
                    sentryOptions3.getLogger().log(io.sentry.SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", throwable);
                    return;
                }
            case 23:
                ((io.sentry.cache.g_2) this.target).q((io.sentry.protocol.t_2) this.argument, "replay.json");
                return;
            case 24:
                io.sentry.cache.g_2 scopeCache = (io.sentry.cache.g_2) this.target;
                io.sentry.protocol.e0 user = (io.sentry.protocol.e0) this.argument;
                // A null user goes to n with the file name; a non-null one is written by q, the
                // same method cases 23 and 26 use.
                if (user == null) {
                    scopeCache.n("user.json");
                    return;
                } else {
                    scopeCache.q(user, "user.json");
                    return;
                }
            case 25:
                io.sentry.cache.g_2 scopeCache2 = (io.sentry.cache.g_2) this.target;
                io.sentry.d_2 breadcrumb = (io.sentry.d_2) this.argument;
                try {
                    ((io.sentry.cache.tape.f_2) scopeCache2.b.a()).g(breadcrumb);
                    return;
                } catch (IOException e) {
                    scopeCache2.a.getLogger().log(io.sentry.SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e);
                    return;
                }
            case 26:
                ((io.sentry.cache.g_2) this.target).q((io.sentry.protocol.c_2) this.argument, "contexts.json");
                return;
            case 27:
                io.sentry.cache.g_2 scopeCache3 = (io.sentry.cache.g_2) this.target;
                String transactionName = (String) this.argument;
                // Same null rule as the user case: null goes to n, a name is written with q.
                if (transactionName == null) {
                    scopeCache3.n("transaction.json");
                    return;
                } else {
                    scopeCache3.q(transactionName, "transaction.json");
                    return;
                }
            case 28:
                io.sentry.cache.g_2 scopeCache4 = (io.sentry.cache.g_2) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                try {
                    // Any Throwable from the wrapped serialization work is logged rather than
                    // propagated to the executor.
                    runnable2.run();
                    return;
                } catch (Throwable throwable) {
                    scopeCache4.a.getLogger().log(io.sentry.SentryLevel.ERROR, "Serialization task failed", throwable);
                    return;
                }
            default:
                ((fonts.TypefaceHolder) this.target).apply((android.graphics.Typeface) this.argument);
                return;
        }
    }

    /**
     * Takes any id and objects without checking that they match the case that id selects.
     */
    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }
}
