/*
 * Output path, sample rate in Hz and channel count for one recording.
 */
package recording;

public final class RecordConfig {
    public final String path;
    public final int sampleRate;
    public final int numChannels;

    public RecordConfig(String path, int sampleRate, int numChannels) {
        this.path = path;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
    }
}
