/*
 * Splits a byte stream into fixed four-byte blocks and hands each full block to a subclass's
 * processBlock, counting every byte fed in. Partial blocks wait in the buffer until later input
 * completes them.
 */
package app.digest;

import app.stream.ChecksumStream;

public abstract class BlockHasher implements ChecksumStream {

    /**
     * Holds a partial block; bufferPos is the count of bytes already in it.
     */
    public byte[] buffer = new byte[4];
    public int bufferPos = 0;
    public long byteCount;

    public abstract void processBlock(byte[] block, int offset);

    public final void updateByte(byte b) {
        byte[] buf = this.buffer;
        int pos = this.bufferPos;
        this.bufferPos = pos + 1;
        buf[pos] = b;
        if (this.bufferPos == buf.length) {
            processBlock(buf, 0);
            this.bufferPos = 0;
        }
        this.byteCount++;
    }

    @Override
    public final void start() {}

    @Override
    public final void updateRange(byte[] data, int length) {
        int remaining = length;
        int offset = 0;
        // fill up a partially used buffer first
        while (this.bufferPos != 0 && remaining > 0) {
            updateByte(data[offset]);
            offset++;
            remaining--;
        }
        // With an empty buffer and 10 bytes, blocks at offsets 0 and 4 go straight to processBlock
        // and 2 bytes are buffered; the strict test sends an exact final block through updateByte,
        // which still processes it once full.
        while (remaining > this.buffer.length) {
            processBlock(data, offset);
            byte[] block = this.buffer;
            offset += block.length;
            remaining -= block.length;
            this.byteCount += block.length;
        }
        while (remaining > 0) {
            updateByte(data[offset]);
            offset++;
            remaining--;
        }
    }

}
