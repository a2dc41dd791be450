/*
 * Passes the Boolean request unchanged to
 * WifiNetworkIspDetailsRepository.setSpeedTestAutoRunEnabled, so true and false are both stored as
 * given. Nothing is read or checked first, and the coroutine scope the base class supplies goes
 * unused.
 */
package com.galdenix.wifi.domain.isp.usecase

import app.domain.repository.CoroutineDispatchers
import isp.WifiNetworkIspDetailsRepository
import kotlinx.coroutines.CoroutineScope

class EnableSpeedTestAutoRunUseCaseImpl(
    private val wifiNetworkIspDetailsRepository: WifiNetworkIspDetailsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableSpeedTestAutoRunUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Boolean, scope: CoroutineScope) {
        wifiNetworkIspDetailsRepository.setSpeedTestAutoRunEnabled(request)
    }
}
