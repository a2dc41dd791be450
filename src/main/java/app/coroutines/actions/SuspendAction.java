/*
 * A suspending action with no input. run takes an explicit Continuation and returns an Object.
 */
package app.coroutines.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object run(Continuation<? super Unit> continuation);
}
