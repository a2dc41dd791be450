/*
 * Component with three duties: create wraps the container's TransportInitializer in a
 * ModelRegistration, convert copies the decoder data of the GifImageDrawable held by the source
 * handle into a ByteArrayData, and getValue reads a schema value once Tokens is loaded. It also
 * holds shared lock markers and states and a factory for mutexes.
 */
package app.modules;

import com.google.android.gms.internal.measurement.z_2;

import app.buffer.ByteArrayData;
import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;
import app.dispatch2.ComponentRegistry;
import app.mlkit.model.ModelInfoRegistry;
import app.network4.SchemaProvider;
import app.network4.Token;
import app.network4.Tokens;
import app.data.TransportInitializer;

import buffers.ByteBufferArrays;

import convert.ResourceConverter;

import coroutines.MarkerSymbol;

import gif.GifImageDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.MutexImpl;

import options.DecodeOptions;

import resource.ResourceHandle;

import sync.LockHandle;
import sync.LockState;

public final class LockComponent implements ComponentFactory, ResourceConverter, SchemaProvider {

    public static final LockComponent INSTANCE = new LockComponent();

    public static final MarkerSymbol UNLOCK_FAIL = new MarkerSymbol("UNLOCK_FAIL");

    public static final MarkerSymbol LOCKED = new MarkerSymbol("LOCKED");

    public static final MarkerSymbol UNLOCKED = new MarkerSymbol("UNLOCKED");

    /**
     * Static fields initialize in declaration order, so LOCKED and UNLOCKED must stay above these
     * states or they would be passed as null.
     */
    public static final LockState LOCKED_STATE = new LockState(LOCKED);

    public static final LockState UNLOCKED_STATE = new LockState(UNLOCKED);

    public static final LockComponent DEFAULT_INSTANCE = new LockComponent();

    @Override
    public final ResourceHandle convert(
            ResourceHandle source,
            DecodeOptions options
    ) {
        // asReadOnlyBuffer gives an independent view, so moving positions on it leaves the
        // decoder's own buffer as it was.
        ByteBuffer readBuffer = ((GifImageDrawable) source.get()).state.loader.decoder.getData().asReadOnlyBuffer();
        // Only touches ByteBufferArrays so that its static state is set up.
        AtomicReference tempBuffer = ByteBufferArrays.TEMP_BUFFER;

        // The backing array can only be used directly for a writable buffer that has one.
        ByteBufferArrays.ArraySlice slice;
        if (!readBuffer.isReadOnly() && readBuffer.hasArray()) {

            byte[] array = readBuffer.array();

            int arrayOffset = readBuffer.arrayOffset();

            int limit = readBuffer.limit();

            slice = new ByteBufferArrays.ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }

        byte[] byteArray;
        // A slice covering the whole backing array (offset 0, limit equal to the array length)
        // lets the array be shared without copying, so later writes to the buffer would show in
        // the result.
        if (slice != null && slice.offset == 0
                && slice.limit == slice.data.length) {

            byteArray = readBuffer.array();
        } else {
            ByteBuffer copyBuffer = readBuffer.asReadOnlyBuffer();

            // Copies exactly limit bytes from index 0 regardless of readBuffer's current position:
            // with limit 1024 and position 300, all 1024 bytes are copied.
            byteArray = new byte[copyBuffer.limit()];

            ((Buffer) copyBuffer).position(0);
            copyBuffer.get(byteArray);
        }

        return new ByteArrayData(byteArray);
    }

    public static LockHandle createMutex() {

        // Each call returns a new mutex; the false argument makes it start unlocked.
        return new MutexImpl(false);
    }

    @Override
    public final Object create(ComponentContainer container) {

        ModelInfoRegistry.ModelRegistration registration = new ModelInfoRegistry.ModelRegistration(
                ((ComponentRegistry)
                        container).getInstance(TransportInitializer.class)
        );

        return registration;
    }

    @Override
    public final Object getValue() {

        // Only touches Tokens so that its static state is set up.
        Token tokens = Tokens.INSTANCE;

        return z_2.c.x().y();
    }
}
