package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import devices2.NetworkId
import location.LocationRepository
import networkaccessrepository.NetworkAccessRepository
import wifi.network.PriroVanDetailsDomainModel
import wifi.repository.SecondaryWifiNetworkRepository
import wifipassword.WifiPasswordRepository

class GetFronthaulNetworkDetailsUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    private val networkAccessRepository: NetworkAccessRepository,
    private val wifiPasswordRepository: WifiPasswordRepository,
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetFronthaulNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        onResult: (PriroVanDetailsDomainModel) -> Unit,
    ) {
        // Only the fronthaul flow drives emissions; access request, password sharing, employee
        // access and location are read once per emission, so changes to them alone send no new
        // result.
        secondaryWifiNetworkRepository.getFronthaulWifiNetwork().collect { networkDetails ->
            val deviceAccessRequest =
                networkAccessRepository.getDeviceAccessRequest(NetworkId.Default)
            // These lookups run one after another inside collect, so a slow or failing one delays
            // or stops every later result.
            val location = locationRepository.currentLocation()
            onResult(
                PriroVanDetailsDomainModel(
                    name = networkDetails.ssid,
                    password = networkDetails.password,
                    isInternetAccessLimited = deviceAccessRequest.isNetworkAccessLimited,
                    isSharePasswordEnabled = wifiPasswordRepository.isSharePasswordEnabled(),
                    employeeSettingsAccess = networkAccessRepository.getEmployeeLoginState(),
                    locationName = location.name
                )
            )
        }
    }
}
