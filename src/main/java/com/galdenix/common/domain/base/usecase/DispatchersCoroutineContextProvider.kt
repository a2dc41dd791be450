/*
 * Supplies kotlinx Main and IO dispatchers through CoroutineDispatchers, which the use case base
 * classes use to pick their contexts.
 */
package com.galdenix.common.domain.base.usecase

import app.domain.repository.CoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class DispatchersCoroutineContextProvider : CoroutineDispatchers {
    /**
     * Main is only looked up when getMainContext first runs, then reused.
     */
    private val lazyMainContext: CoroutineContext by lazy { Dispatchers.Main }
    private val lazyIoContext: CoroutineContext by lazy { Dispatchers.IO }

    override fun getMainContext(): CoroutineContext {
        return lazyMainContext
    }

    override fun getIoContext(): CoroutineContext {
        return lazyIoContext
    }
}
