/*
 * Declares suspend-style start and stop calls completing with Unit, plus a plain status() call.
 */
package app.domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PrefsStore {

    Object start(Continuation<? super Unit> continuation);

    Object status();

    Object stop(Continuation<? super Unit> continuation);

}
