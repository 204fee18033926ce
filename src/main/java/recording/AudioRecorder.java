/*
 * Opens the microphone as 16-bit PCM with a minimum-sized buffer and returns copies of what each
 * read fills.
 */
package recording;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import java.util.Arrays;

// 16-bit PCM from the microphone, at the format's sample rate and channel count.
public final class AudioRecorder {
    public final AudioRecord audioRecord;
    private final byte[] buffer;

    public AudioRecorder(RecordConfig config, MediaFormat format) {
        // A count of 1 gives mono; any other count, stereo.
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int size = AudioRecord.getMinBufferSize(rate, channels, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channels, AudioFormat.ENCODING_PCM_16BIT, size);
        // The buffer matches the minimum size, so each read takes at most that many bytes.
        buffer = new byte[size];
    }

    public byte[] read() {
        int count = audioRecord.read(buffer, 0, buffer.length);
        // Copying lets callers keep data while the buffer is reused; a count of 0 or below yields
        // an empty array.
        return count > 0 ? Arrays.copyOf(buffer, count) : new byte[0];
    }
}
