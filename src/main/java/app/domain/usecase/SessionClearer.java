package app.domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending session operations that yield no value.
 */
public interface SessionClearer {

    /**
     * Completes with Unit once the session is cleared.
     */
    Object clearSession(Continuation<? super Unit> continuation);

    Object setToken(String token, Continuation<? super Unit> continuation);

}
