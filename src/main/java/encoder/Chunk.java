/*
 * One byte buffer awaiting write; the constructor keeps the array itself.
 */
package encoder;

public final class Chunk {
    public final byte[] data;

    public Chunk(byte[] data) {
        this.data = data;
    }
}
