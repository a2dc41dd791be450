package app.async;

import app.location.domain.LocationsOverview;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend function seen from Java; the return value is either the overview or a suspension
 * marker.
 */
public interface AsyncSource {

    /**
     * Suspending load of the locations overview.
     */
    Object load(Continuation<? super LocationsOverview> continuation);
}
