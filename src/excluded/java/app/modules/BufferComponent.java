/*
 * Stateless component with three roles: a ComponentFactory producing a fresh BufferHolder, a
 * ByteArrayCodec that copies a slice of bytes, and a SchemaProvider whose value is read through
 * FlagReader once Tokens is loaded.
 */
package app.modules;

import com.google.android.gms.internal.measurement.k_2;

import app.common.BufferHolder;
import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;
import app.network4.SchemaProvider;
import app.network4.Token;
import app.network4.Tokens;

import codec.ByteArrayCodec;
import codec.Options;

import flagvalues.FlagReader;

public final class BufferComponent implements ComponentFactory, ByteArrayCodec, SchemaProvider {

    public static final BufferComponent INSTANCE;

    public static final BufferComponent DEFAULT_INSTANCE;

    static {

        INSTANCE = new BufferComponent();
        DEFAULT_INSTANCE = new BufferComponent();
    }

    public BufferComponent() {
    }

    public BufferComponent(Options options) {
    }

    @Override
    public final Object getValue() {

        // Only touches Tokens so that its static state is set up.
        Token tokens = Tokens.INSTANCE;

        return ((FlagReader) k_2.c.b.x()).read();
    }

    @Override
    public final byte[] copyRange(byte[] original, int startIndex, int endIndex) {

        // The third argument acts as a length: startIndex 2 and endIndex 3 copy original[2], [3]
        // and [4]; arraycopy throws IndexOutOfBoundsException when startIndex + endIndex exceeds
        // original.length.
        byte[] bytes = new byte[endIndex];

        System.arraycopy(original, startIndex, bytes, 0, endIndex);

        return bytes;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Ignores the container; each call returns a new holder.
        return new BufferHolder();
    }
}
