package audio;

import android.media.MediaFormat;
import encoder.ChunkQueue;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import recording.RecordConfig;
import recording.RecordingLoop;
import values.Pair;

public final class AudioEncoder {
    // The sink writing raw PCM to the config's path, and the format of what it takes.
    public static Pair create(RecordConfig config, RecordingLoop loop) throws FileNotFoundException {
        ChunkQueue sink = new ChunkQueue(new FileOutputStream(config.path), loop.callbacks::onError);
        return new Pair(sink, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, config.sampleRate, config.numChannels));
    }
}
