/*
 * Lets one object act as both an Object provider and a Hilt component manager holder.
 * componentManager returns whatever inner supplies, and generatedComponent returns provide, so an
 * implementation only writes inner and provide.
 */
package providers;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public interface NestedProvider extends Provider<Object>, GeneratedComponentManagerHolder {
    /**
     * Supplies the manager that componentManager hands out.
     */
    GeneratedComponentManager<?> inner();

    /** Hilt's runtime reads the component manager through this name. */
    @Override
    default GeneratedComponentManager<?> componentManager() {
        return inner();
    }

    /**
     * Returns the same object as provide, matching Provider's default for generatedComponent.
     */
    @Override
    default Object generatedComponent() {
        return provide();
    }
}
