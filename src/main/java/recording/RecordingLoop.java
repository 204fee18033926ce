package recording;

import encoder.AudioSink;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import recorder.RecorderState;

// State of one recording, whose thread body is TaskRunnable task 7. A caller pauses by setting
// pauseRequest and paused, resumes by clearing paused and releasing resumeSemaphore, and stops by
// setting stopped.
public final class RecordingLoop {
    public final RecordConfig config;
    public final RecordCallbacks callbacks;
    public volatile AudioRecorder recorder;
    public volatile Object pauseRequest;
    public final AtomicBoolean paused = new AtomicBoolean();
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
        try {
            if (audioRecorder != null) {
                audioRecorder.audioRecord.stop();
                audioRecorder.audioRecord.release();
            }
            if (audioSink != null) {
                audioSink.stop();
            }
        } catch (Exception e) {
            callbacks.onError(e);
        }
        callbacks.stateSink.onStateChanged(RecorderState.STOP);
    }
}
