package recorder;

public enum RecorderState {
    PAUSE(0), RECORD(1), STOP(2);

    // What the Flutter side receives.
    public final int value;

    RecorderState(int value) {
        this.value = value;
    }
}
