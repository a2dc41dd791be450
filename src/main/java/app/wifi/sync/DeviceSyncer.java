/*
 * A single suspending sync operation that completes with Unit.
 */
package app.wifi.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DeviceSyncer {
    Object sync(Continuation<? super Unit> continuation);
}
