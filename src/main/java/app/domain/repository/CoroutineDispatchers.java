package app.domain.repository;

import kotlin.coroutines.CoroutineContext;

/**
 * Provides the coroutine contexts that work is dispatched on.
 */
public interface CoroutineDispatchers {
    /**
     * Context for main-thread work; the I/O context is for blocking calls.
     */
    CoroutineContext getMainContext();

    CoroutineContext getIoContext();
}
