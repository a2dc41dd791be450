/*
 * Declares the background use case for marking the network connectivity notification dismissed,
 * which takes Unit and returns Unit.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class UpdateNetworkConnectivityNotificationDismissedStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
