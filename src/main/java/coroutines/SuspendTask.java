/*
 * Suspending unit of work with no input, completing with Unit through the continuation.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendTask {
    Object run(Continuation<? super Unit> continuation);
}
