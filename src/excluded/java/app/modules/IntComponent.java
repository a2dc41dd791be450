/*
 * Component that creates a fresh TransportInitializer for each container request and supplies an
 * int schema value read after Tokens is loaded.
 */
package app.modules;

import com.google.android.gms.internal.measurement.l_2;

import app.common.MlKitContext;
import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;
import app.dispatch2.ComponentRegistry;
import app.network4.SchemaProvider;
import app.network4.Token;
import app.network4.Tokens;
import app.data.TransportInitializer;

public final class IntComponent implements ComponentFactory, SchemaProvider {

    public static final IntComponent INSTANCE;

    public static final IntComponent DEFAULT_INSTANCE;

    static {

        INSTANCE = new IntComponent();
        DEFAULT_INSTANCE = new IntComponent();
    }

    @Override
    public final Object getValue() {

        // Only touches Tokens so that its static state is set up.
        Token tokens = Tokens.INSTANCE;

        // The int is boxed to Integer to fit the Object return type.
        return (int) l_2.c.x().q();
    }

    @Override
    public final Object create(ComponentContainer container) {

        // Requires a ComponentRegistry container; otherwise the cast throws ClassCastException.
        MlKitContext context = ((ComponentRegistry) container).get(MlKitContext.class);

        // A new initializer each call; nothing is cached here.
        TransportInitializer transportInitializer = new TransportInitializer();

        return transportInitializer;
    }
}
