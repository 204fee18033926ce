/*
 * Byte sink used as start, then any writes, then stop.
 */
package encoder;

public interface AudioSink {
    void start();

    void write(byte[] data);

    void stop();
}
