/*
 * Async contract with two Continuation-based operations: one yields a String id, the other
 * completes with Unit.
 */
package auth2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GeoIpRepository {

    Object fetchId(Continuation<? super String> cont);

    Object release(Continuation<? super Unit> cont);

}
