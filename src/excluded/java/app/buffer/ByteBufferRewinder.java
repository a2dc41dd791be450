/*
 * Hands back a ByteBuffer moved to position zero, so each reader starts from its first byte.
 * Factory wraps one ByteBuffer per call and reports ByteBuffer.class as its type.
 */
package app.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import r4.e_2;

public final class ByteBufferRewinder implements e_2 {

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void b() {}

    // Rewinds the buffer to its start and returns it
    @Override
    public final Object a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static final class Factory implements e_2.a_2 {
        @Override
        public final Class<ByteBuffer> a() { return ByteBuffer.class; }

        @Override
        public final e_2 b(Object data) {
            // Anything that is not a ByteBuffer fails here with ClassCastException.
            return new ByteBufferRewinder((ByteBuffer) data);
        }
    }
    public final ByteBuffer buffer;
}
