package recording;

import progress.ProgressCallback;

// Where a recording reports its state and errors.
public final class RecordCallbacks {
    public final ProgressCallback stateSink;

    public RecordCallbacks(ProgressCallback stateSink) {
        this.stateSink = stateSink;
    }

    public void onError(Exception error) {
        stateSink.onError(error);
    }
}
