/*
 * Stateless component with the same three roles as BufferComponent: it builds a SharedComponent
 * for the container, copies byte ranges and reads a FlagSnapshot as its schema value. Its
 * constructors keep nothing, so every instance behaves the same.
 */
package app.modules;

import com.google.android.gms.internal.measurement.j_2;

import app.common.MlKitContext;
import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;
import app.dispatch2.ComponentRegistry;
import app.mlkit.shared.SharedComponent;
import app.network4.SchemaProvider;
import app.network4.Token;
import app.network4.Tokens;

import codec.ByteArrayCodec;
import codec.Options;

import flagvalues.FlagSnapshot;
import flagvalues.SharedDefaults;
import flagvalues.SourceDescriptor;

import java.util.Arrays;

public final class ByteArrayComponent implements ComponentFactory, ByteArrayCodec, SchemaProvider {

    public static final ByteArrayComponent INSTANCE;

    public static final ByteArrayComponent DEFAULT_INSTANCE;

    static {

        INSTANCE = new ByteArrayComponent();
        DEFAULT_INSTANCE = new ByteArrayComponent();
    }

    public ByteArrayComponent() {
    }

    public ByteArrayComponent(Options callback) {

    }

    public ByteArrayComponent(SourceDescriptor result, byte[] bytes) {
        // Only touches SharedDefaults so that its static state is set up.
        Object defaults = SharedDefaults.DEFAULT;
    }


    @Override
    public final byte[] copyRange(byte[] original, int startIndex, int endIndex) {
        // As in BufferComponent.copyRange, endIndex is a length: start 4 and end 2 give
        // original[4] and [5]. Unlike arraycopy, copyOfRange zero-pads when the range runs past
        // the array end, as long as startIndex lies within the array.
        return Arrays.copyOfRange(original, startIndex, endIndex + startIndex);
    }

    @Override
    public final Object create(ComponentContainer container) {

        // The container must be a ComponentRegistry or this cast throws ClassCastException.
        MlKitContext context = ((ComponentRegistry) container).get(MlKitContext.class);

        return new SharedComponent();
    }

    @Override
    public final Object getValue() {

        // Only touches Tokens so that its static state is set up.
        Token tokens = Tokens.INSTANCE;

        return ((FlagSnapshot) j_2.c.b.x()).read();
    }
}
