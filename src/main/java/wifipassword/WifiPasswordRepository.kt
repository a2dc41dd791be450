/*
 * Contract for managing Wi-Fi passwords and the access zones that group them. The four
 * password-changing calls return a list of BrabeTecPasswordDomainModel rather than a single entry,
 * and deleteAccessZones likewise returns a list of zone details. wifiPassword fetches one key's
 * details by its Int id, and wifiPasswordData returns the whole dashboard.
 */
package wifipassword

import wifi.brabetec.domain.BrabeTecDetails
import wifi.brabetec.domain.BrabeTecPasswordDetailsDomainModel
import wifi.brabetec.domain.BrabeTecPasswordDomainModel
import wifi.brabetec.domain.BrabeTecRequest
import wifi.brabetec.domain.PasswordInvitationDomainModel
import wifi.brabetec.domain.WifiDashboard
import wifi.brabetec.domain.WifiPasswordCreateBrabeTecRequestDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel

/**
 * Wi-Fi passwords and the access zones that hold them.
 */
interface WifiPasswordRepository {
    /**
     * Takes the zone id as a String, while the password calls identify keys by an Int keyId.
     */
    suspend fun deleteAccessZones(brabeTecId: String): List<BrabeTecDetails>

    suspend fun updateBrabeTec(brabeTecRequestModel: BrabeTecRequest): BrabeTecDetails

    suspend fun createPasswordInvitationById(keyId: Int): PasswordInvitationDomainModel

    suspend fun createGuestWifiPassword(
        request: WifiPasswordCreateBrabeTecRequestDomainModel
    ): List<BrabeTecPasswordDomainModel>

    suspend fun deleteWifiPassword(request: WifiPasswordRequestDomainModel): List<BrabeTecPasswordDomainModel>

    suspend fun createWifiPassword(request: WifiPasswordRequestDomainModel): List<BrabeTecPasswordDomainModel>

    suspend fun updateWifiPassword(request: WifiPasswordRequestDomainModel): List<BrabeTecPasswordDomainModel>

    suspend fun wifiPassword(keyId: Int): BrabeTecPasswordDetailsDomainModel

    suspend fun wifiPasswordData(): WifiDashboard

    /**
     * This is the only member that does not suspend, so callers can query it outside a coroutine.
     */
    fun isSharePasswordEnabled(): Boolean

    suspend fun isCyviVanCapable(): Boolean
}
