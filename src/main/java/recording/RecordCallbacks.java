/*
 * Routes recording errors to the ProgressCallback, which posts them to the main looper.
 */
package recording;

import progress.ProgressCallback;

public final class RecordCallbacks {
    public final ProgressCallback stateSink;

    public RecordCallbacks(ProgressCallback stateSink) {
        this.stateSink = stateSink;
    }

    public void onError(Exception error) {
        stateSink.onError(error);
    }
}
