/*
 * Suspending callback that takes no input and finishes with Unit.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    Object run(Continuation<? super Unit> continuation);
}
