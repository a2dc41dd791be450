/*
 * Suspending fetch of a String, delivered through a Kotlin continuation.
 */
package app.remote.api;

import kotlin.coroutines.Continuation;

public interface BuyNodeRepository {
    Object fetchString(Continuation<? super String> continuation);
}
