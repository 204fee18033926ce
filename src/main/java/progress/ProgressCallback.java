package progress;

import android.os.Handler;
import android.os.Looper;
import app.tasks.TaskRunnable;
import messaging.ErrorCallback;
import recorder.RecorderState;

// Sends a recorder's states and errors to the event sink, on the main looper.
public final class ProgressCallback {
    public volatile ErrorCallback eventSink;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void onStateChanged(RecorderState state) {
        mainHandler.post(new TaskRunnable(10, this, state));
    }

    public void onError(Exception error) {
        mainHandler.post(new TaskRunnable(11, this, error));
    }
}
