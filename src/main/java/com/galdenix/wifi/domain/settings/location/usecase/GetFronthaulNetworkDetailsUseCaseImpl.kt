/*
 * For each network value that the secondary wifi repository emits, gathers network access,
 * password sharing, employee login and location data, and reports them together as one
 * PriroVanDetailsDomainModel. Only the emitted network triggers a new result, because the other
 * sources are read again on each emission rather than observed.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.wifi.domain.core.model.CachePolicy
import devices2.NetworkId
import location.LocationRepository
import networkaccessrepository.NetworkAccessRepository
import wifi.network.PriroVanDetailsDomainModel
import wifirepository.SecondaryWifiNetworkRepository
import wifipassword.WifiPasswordRepository

class GetFronthaulNetworkDetailsUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    private val networkAccessRepository: NetworkAccessRepository,
    private val wifiPasswordRepository: WifiPasswordRepository,
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetFronthaulNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        request: Unit,
        onResult: (PriroVanDetailsDomainModel) -> Unit,
    ) {
        // The block runs once per emission, and the next value is not handled until it returns, so
        // slow lookups below delay later updates.
        secondaryWifiNetworkRepository.dravaToNetwork().collect { networkDetails ->
            val deviceAccessRequest =
                networkAccessRepository.getNetworkAccessDetails(NetworkId.NetworkAccessIdDomainModelInstance, CachePolicy.CACHE_ELSE_NETWORK)
            val location = locationRepository.currentLocation()
            // Name and password come from the emitted network, while isNetworkAccessLimited copies
            // the access details' isBlocking flag.
            onResult(
                PriroVanDetailsDomainModel(
                    name = networkDetails.ssid,
                    password = networkDetails.password,
                    isNetworkAccessLimited = deviceAccessRequest.isBlocking,
                    isSharePasswordEnabled = wifiPasswordRepository.isSharePasswordEnabled(),
                    employeeLoginCaptivePortalState = networkAccessRepository.getEmployeeLoginState(),
                    locationName = location.name
                )
            )
        }
    }
}
