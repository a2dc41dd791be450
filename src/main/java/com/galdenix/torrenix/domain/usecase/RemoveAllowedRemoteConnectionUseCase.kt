/*
 * Declares the contract for removing an allowed remote connection, given as an IpToMacConnection,
 * as a background use case with no result.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.IpToMacConnection
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class RemoveAllowedRemoteConnectionUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<IpToMacConnection, Unit>(
    coroutineContextProvider
)
