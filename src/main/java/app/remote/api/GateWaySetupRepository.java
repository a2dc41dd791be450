/*
 * Suspending fetch of a Boolean result through a Kotlin continuation.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface GateWaySetupRepository {
    Object fetchBoolean(Continuation<? super Boolean> continuation);
}
