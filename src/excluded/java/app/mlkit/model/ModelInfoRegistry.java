/*
 * Builds, once in its constructor, a map from model-info class to the provider that creates
 * instances of it. Each ModelRegistration supplies one key and one provider, and a later put
 * overwrites an earlier one with the same key.
 */
package app.mlkit.model;

import androidx.annotation.RecentlyNonNull;

import inject.InstanceProvider;

import java.util.HashMap;
import java.util.Set;

public final class ModelInfoRegistry {
    public final HashMap<Class<? extends ModelInfo>, InstanceProvider<Object>> modelFactories = new HashMap<>();

    public ModelInfoRegistry(@RecentlyNonNull Set<ModelRegistration> modelRegistrations) {
        for (ModelRegistration modelRegistration : modelRegistrations) {
            // HashMap.put replaces an existing key, and every registration keys under
            // LocalModelInfo, so the map holds at most one entry, from whichever registration the
            // set iterates last.
            this.modelFactories.put(modelRegistration.modelClass, modelRegistration.factory);
        }
    }

    public static final class ModelRegistration {
        public final InstanceProvider<Object> factory;
        public final Class<? extends ModelInfo> modelClass;

        public ModelRegistration(@RecentlyNonNull InstanceProvider factory) {
            // The key class is fixed here rather than passed in by the caller.
            this.modelClass = LocalModelInfo.class;
            this.factory = factory;
        }
    }
}
