/*
 * Component whose create gathers every ModelRegistration the container holds into one
 * ModelInfoRegistry, the same registration type LockComponent.create builds; getValue reads a
 * schema value after Tokens is loaded.
 */
package app.modules;

import com.google.android.gms.internal.measurement.n_2;

import app.dispatch2.ComponentContainer;
import app.dispatch2.ComponentFactory;
import app.mlkit.model.ModelInfoRegistry;
import app.network4.SchemaProvider;
import app.network4.Token;
import app.network4.Tokens;

import java.util.Set;

public final class SetComponent implements ComponentFactory, SchemaProvider {

    public static final SetComponent INSTANCE;
    public static final SetComponent DEFAULT_INSTANCE;

    static {

        INSTANCE = new SetComponent();
        DEFAULT_INSTANCE = new SetComponent();
    }

    @Override
    public final Object getValue() {

        // Only touches Tokens so that its static state is set up.
        Token tokens = Tokens.INSTANCE;

        return n_2.c.x().y();
    }

    @Override
    public final Object create(ComponentContainer container) {

        // Unlike its siblings, this calls setOf on the plain container, so no ComponentRegistry
        // cast is needed; the set is passed on untyped.
        Set registrations = container.setOf(
                ModelInfoRegistry.ModelRegistration.class
        );

        return new ModelInfoRegistry(registrations);
    }
}
