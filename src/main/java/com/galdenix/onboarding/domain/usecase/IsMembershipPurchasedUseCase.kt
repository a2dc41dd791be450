/*
 * Gives the membership check a fixed 2000 ms polling interval, for a Unit request and a Boolean
 * result.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class IsMembershipPurchasedUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundPollingExecuteUseCase<Unit, Boolean>(
    coroutineContextProvider,
    POLLING_INTERVAL_IN_MILLIS
) {
    private companion object {
        /**
         * Interval value in milliseconds, handed to the polling base class.
         */
        const val POLLING_INTERVAL_IN_MILLIS = 2000L
    }
}
