/*
 * Holds a byte array behind the k_2 interface and reports its length, its class and the array
 * itself.
 */
package app.buffer;

import java.util.Objects;

import t4.k_2;

public final class ByteArrayData implements k_2<byte[]> {

    public ByteArrayData(byte[] data) {
        // A null array fails here with NullPointerException, so c() can read data.length without a
        // check.
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public final void b() {}

    @Override
    public final int c() { return data.length; }

    @Override
    public final Class<byte[]> d() { return byte[].class; }

    @Override
    public final byte[] get() { return data; }

    public final byte[] data;
}
