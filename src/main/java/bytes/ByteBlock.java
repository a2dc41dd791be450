/*
 * Wraps a byte array in a private copy, so later changes to the caller's array never reach data.
 */
package bytes;

public final class ByteBlock {

    public byte[] data;

    public ByteBlock(byte[] data) {
        int length = data.length;
        byte[] copy = new byte[length];
        this.data = copy;
        System.arraycopy(data, 0, copy, 0, length);
    }

    /**
     * Copies the first length bytes; a negative length or one past bytes.length throws.
     */
    public ByteBlock(byte[] bytes, int length) {
        System.arraycopy(bytes, 0, this.data = new byte[length], 0, length);
    }
}
