/*
 * Reused part buffer: data holds one part, while bytesRead and position track its upload.
 */
package filestack.upload;

public final class ChunkBuffer {
    public byte[] data;
    public int partNumber;
    public int bytesRead;
    public int position;

    public ChunkBuffer(int partSize) {
        this.data = new byte[partSize];
    }
}
