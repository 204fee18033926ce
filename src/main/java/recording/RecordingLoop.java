/*
 * Holds the state shared between the recording thread and its controllers, and reports RECORD when
 * started and STOP on release.
 */
package recording;

import encoder.AudioSink;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import recorder.RecorderState;

// One recording, run by task 7. Pause: set pauseRequest and paused; resume: clear paused and
// release resumeSemaphore; stop: set stopped.
public final class RecordingLoop {
    public final RecordConfig config;
    public final RecordCallbacks callbacks;
    public volatile AudioRecorder recorder;
    public volatile Object pauseRequest;
    public final AtomicBoolean paused = new AtomicBoolean();
    /**
     * Starts with no permits, so an acquire blocks until a resume releases one.
     */
    public final Semaphore resumeSemaphore = new Semaphore(0);
    public volatile boolean stopped;

    public RecordingLoop(RecordConfig config, RecordCallbacks callbacks) {
        this.config = config;
        this.callbacks = callbacks;
    }

    public boolean isRunning() {
        return !stopped;
    }

    public void onStarted() {
        callbacks.stateSink.onStateChanged(RecorderState.RECORD);
    }

    public void release(AudioRecorder audioRecorder, AudioSink audioSink) {
        if (audioRecorder != null) {
            // stop() is called only on an initialized AudioRecord, since Android throws
            // IllegalStateException otherwise.
            if (audioRecorder.audioRecord.getState() == android.media.AudioRecord.STATE_INITIALIZED) {
                audioRecorder.audioRecord.stop();
            }
            audioRecorder.audioRecord.release();
        }
        if (audioSink != null) {
            // Closing the sink here keeps the output file from staying open after a failed start.
            audioSink.stop();
        }
        // STOP is sent even when both arguments are null.
        callbacks.stateSink.onStateChanged(RecorderState.STOP);
    }
}
