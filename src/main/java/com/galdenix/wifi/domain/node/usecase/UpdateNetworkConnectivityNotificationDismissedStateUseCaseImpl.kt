/*
 * Stores when the network connectivity notification was dismissed: each run reads the current
 * wall-clock time in milliseconds from DefaultClock and saves it through
 * UserPreferencesRepository.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import preferences.UserPreferencesRepository
import com.google.android.gms.common.util.DefaultClock

internal class UpdateNetworkConnectivityNotificationDismissedStateUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : UpdateNetworkConnectivityNotificationDismissedStateUseCase(coroutineContextProvider) {

    /**
     * The timestamp is read when this method runs, not when the use case is built, and the request
     * and scope are unused.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ) = userPreferencesRepository.setNetworkConnectivityNotificationDismissedAt(
        DefaultClock.getInstance().currentTimeMillis()
    )
}
