/*
 * Declares the suspend operations over a location's Wi-Fi passwords and the BrabeTec items they
 * belong to. get hands back a Flow of the dashboard model, while refresh returns nothing, so
 * callers read any new data through that flow.
 */
package passwordsource

import kotlinx.coroutines.flow.Flow
import wifi.brabetec.data.BrabeTecDashboardItem
import wifi.brabetec.data.BrabeTecDataModel
import wifi.brabetec.data.BrabeTecInputData
import wifi.brabetec.data.BrabeTecPasswordDataModel
import wifi.brabetec.data.BrabeTecRequestModel
import wifi.brabetec.data.PasswordInvitationDataModel
import wifi.brabetec.data.PasswordInvitationRequestDataModel
import wifi.brabetec.data.WifiDashboardDataModel
import wifi.brabetec.data.WifiPasswordDeleteRequestDataModel
import wifi.brabetec.data.WifiPasswordUpdateRequestDataModel

/** The location's Wi-Fi passwords by access zone (implemented by WifiPasswordDataSource). */
interface WifiPasswordSource {
    suspend fun get(): Flow<WifiDashboardDataModel>
    suspend fun refresh()
    /**
     * Create, update and delete of a password each return a List of password models rather than
     * the single item they act on.
     */
    suspend fun createWifiPassword(brabeTec: BrabeTecDataModel): List<BrabeTecPasswordDataModel>
    suspend fun updateWifiPassword(input: WifiPasswordUpdateRequestDataModel): List<BrabeTecPasswordDataModel>
    suspend fun deleteWifiPassword(request: WifiPasswordDeleteRequestDataModel): List<BrabeTecPasswordDataModel>
    suspend fun createPasswordInvitation(input: PasswordInvitationRequestDataModel): PasswordInvitationDataModel
    /**
     * Creating or updating a BrabeTec item returns one dashboard item, but deleting one, keyed
     * only by its id string, returns a list of them.
     */
    suspend fun createBrabeTec(input: BrabeTecInputData): BrabeTecDashboardItem
    suspend fun updateBrabeTec(request: BrabeTecRequestModel): BrabeTecDashboardItem
    suspend fun deleteBrabeTec(id: String): List<BrabeTecDashboardItem>
}
