package app.common;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.atomic.AtomicReference;

import app.dispatch2.DeviceMobilityStateApiToDataMapper;

import support.StateChecks;

/**
 * Context for ML Kit library. Registered instances, such as {@link android.content.Context}, are
 * obtained through {@link #get(Class)}.
 */
public final class MlKitContext {

    public static final AtomicReference<MlKitContext> instance = new AtomicReference<>();

    public DeviceMobilityStateApiToDataMapper componentRegistry;

    @RecentlyNonNull
    public static MlKitContext getInstance() {
        MlKitContext kitContext = instance.get();
        // This fails until something has stored an instance in the static reference.
        StateChecks.checkState(kitContext != null,
                "MlKitContext has not been initialized");

        return kitContext;
    }

    /**
     * Returns the registered instance of the given {@link Class}.
     */
    @RecentlyNonNull
    public final <T> T get(@RecentlyNonNull Class<T> clazz) {
        // Once another instance replaces this one, or the reference is cleared, lookups on this
        // instance fail.
        StateChecks.checkState(instance.get() == this,
                "MlKitContext has been deleted");
        StateChecks.checkNotNull(componentRegistry);
        return componentRegistry.get(clazz);
    }

    @RecentlyNonNull
    public final Context getApplicationContext() {
        return get(Context.class);
    }
}
