/*
 * Recorder states; value is the number the event sink receives.
 */
package recorder;

public enum RecorderState {
    PAUSE(0), RECORD(1), STOP(2);

    public final int value;

    RecorderState(int value) {
        this.value = value;
    }
}
