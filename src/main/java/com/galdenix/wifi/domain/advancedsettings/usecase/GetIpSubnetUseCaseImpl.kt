/*
 * Returns the lanIpSubnet field of the current network configuration, and a null value is returned
 * as it is because the result type is String?.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.NetworkConfigurationRepository

internal class GetIpSubnetUseCaseImpl(
    private val networkConfigurationRepository: NetworkConfigurationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetIpSubnetUseCase(coroutineContextProvider) {

    /**
     * The Unit input is ignored.
     */
    override suspend fun executeInBackground(input: Unit, coroutineScope: CoroutineScope): String? =
        networkConfigurationRepository.getNetworkConfiguration().lanIpSubnet
}
