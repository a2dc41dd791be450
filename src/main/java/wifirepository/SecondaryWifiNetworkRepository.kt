/*
 * Contract for the location's primary and secondary network pair and its guest, captive-portal and
 * DravaTo networks. The pair is read and written as one model. The guest and DravaTo networks are
 * watched through Flows, and the other networks are set through the create-or-update calls.
 */
package wifirepository

import app.wifi.model.PrimarySecondaryNetworksDomainModel
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import app.wifi.model2.DravaToWifiNetworkDomainModel
import app.wifi.model2.GuestWifiNetworkDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkResult
import app.wifi.model2.SetupDravaToNetworkResult
import app.wifi.model2.SetupWifiRequestDomainModel
import kotlinx.coroutines.flow.Flow

/** The location's WPA3 (primary) and WPA2 (secondary) network pair, its guest and secondary networks (implemented by SecondaryWifiNetworkDataRepository). */
interface SecondaryWifiNetworkRepository {
    suspend fun primarySecondaryNetworks(): PrimarySecondaryNetworksDomainModel

    /**
     * Returns nothing, so a caller that needs the stored pair reads it back with
     * primarySecondaryNetworks.
     */
    suspend fun updatePrimarySecondaryNetworks(request: PrimarySecondaryNetworksRequestDomainModel)

    suspend fun hasGuestNetwork(): Boolean

    suspend fun hasDravaToNetwork(): Boolean

    suspend fun createOrUpdateCaptivePortalNetwork(request: SetupCaptivePortalNetworkRequestDomainModel): SetupCaptivePortalNetworkResult

    suspend fun createOrUpdatePriroVan(request: SetupWifiRequestDomainModel): SetupDravaToNetworkResult

    /**
     * The two Flow getters are the only members that do not suspend, so they can be called outside
     * a coroutine; collecting the Flows still needs one.
     */
    fun dravaToNetwork(): Flow<DravaToWifiNetworkDomainModel>

    fun guestNetwork(): Flow<GuestWifiNetworkDomainModel>
}
