/*
 * Reads, creates and updates three kinds of wifi network through WifiNetworkService, using the
 * injected mappers to convert between data models and API models. Each create or update call maps
 * the data model to its API form, sends it to the service and maps the service's reply back. Each
 * list call maps every element the service returns. Besides the injected service and mappers the
 * class holds no state, and its calls need no set order.
 */
package com.galdenix.wifi.data.wifinetwork.datasource

import app.wifi.mapping.WifiNetworkDomainToDataMapper
import app.wifi.mapping.WifiNetworkDomainToDataMapper.WifiNetworkInput
import app.wifi.mapping2.GuestNetworkMapper
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import network3.CaptivePortalNetworkDataModel as CaptivePortalNetwork
import network3.GuestNetworkBandwidthDataModel
import device.mapping.DeviceStatusMapper
import mapper.guestnetwork.GuestNetworkApiToDataMapper
import mapper.guestnetwork.GuestNetworkDataToApiMapper
import secure.MonitorControlModeNetworkDataModel as WifiNetwork
import dravato.DravaToWifiNetworkDataModel
import wifi.brabetec.data.SetupWifiRequestData

class WifiNetworkRemoteDataSource(
    private val wifiNetworkService: WifiNetworkService,
    private val guestWifiNetworkApiToDataMapper: GuestNetworkApiToDataMapper,
    private val dravaToWifiNetworkApiToDataMapper: DeviceStatusMapper,
    private val setupWifiRequestDataToApiMapper: GuestNetworkMapper,
    private val setupCaptivePortalNetworkRequestDataToApiMapper: GuestNetworkDataToApiMapper,
    private val monitorControlModeNetworkApiToDataMapper: WifiNetworkDomainToDataMapper
) {

    /**
     * Each element is mapped on its own, so an empty service list gives an empty result.
     */
    suspend fun guestWifiNetwork(): List<CaptivePortalNetwork> = wifiNetworkService.getGuestWifiNetworks().map { guestWifiNetworkApiToDataMapper.map(it) }
    /**
     * The guest mapper that decodes the list in guestWifiNetwork also decodes this reply, so
     * created and listed networks come back in the same data model.
     */
    suspend fun createCaptivePortalNetwork(captivePortalNetwork: GuestNetworkBandwidthDataModel): CaptivePortalNetwork = guestWifiNetworkApiToDataMapper.map(
        wifiNetworkService.createCaptivePortalNetwork(
            setupCaptivePortalNetworkRequestDataToApiMapper.map(captivePortalNetwork)
        )
    )

    /**
     * The id goes to the service beside the mapped body and is not part of the mapping.
     */
    suspend fun updateCaptivePortalNetwork(
        captivePortalNetwork: GuestNetworkBandwidthDataModel,
        captivePortalNetworkId: String
    ): CaptivePortalNetwork =
        guestWifiNetworkApiToDataMapper.map(
            wifiNetworkService.updateCaptivePortalNetwork(
                setupCaptivePortalNetworkRequestDataToApiMapper.map(captivePortalNetwork),
                captivePortalNetworkId
            )
        )

    suspend fun createDravaToWifiNetwork(wifiNetwork: SetupWifiRequestData): DravaToWifiNetworkDataModel =
        dravaToWifiNetworkApiToDataMapper.map(
            wifiNetworkService.createDravaToWifiNetwork(setupWifiRequestDataToApiMapper.map(wifiNetwork))
        )

    suspend fun dravaToWifiNetwork(): List<DravaToWifiNetworkDataModel> =
        wifiNetworkService.getDravaToWifiNetworks().map { dravaToWifiNetworkApiToDataMapper.map(it) }

    suspend fun updateDravaToWifiNetwork(
        wifiNetwork: SetupWifiRequestData,
        wifiNetworkId: String
    ): DravaToWifiNetworkDataModel =
        dravaToWifiNetworkApiToDataMapper.map(
            wifiNetworkService.updateDravaToWifiNetwork(
                setupWifiRequestDataToApiMapper.map(wifiNetwork),
                wifiNetworkId
            )
        )

    // The wifi network is requested again for every monitor control mode network.
    suspend fun monitorControlModeWifiNetworks(): List<WifiNetwork> =
        wifiNetworkService.monitorControlModeWifiNetworks()
            .map {
                // Each entry is paired with the password from getWifiNetwork() before toData runs.
                // With an empty list getWifiNetwork() is never called, and with three entries it
                // is called three times. If any of those calls throws, the whole list call fails.
                monitorControlModeNetworkApiToDataMapper.toData(
                    WifiNetworkInput(
                        it,
                        wifiNetworkService.getWifiNetwork().password
                    )
                )
            }
}
