package encoder;

import java.io.IOException;

// Where recorded audio goes.
public interface AudioSink {
    void start();

    void write(byte[] data);

    void stop() throws IOException;
}
