package repository

import app.onboarding.domain.UpdateIotRequestDomainModel
import device.domain.IxtaTraDeviceInformationDomainModel
import device.domain.IxtaTraModeDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * A device's IoT onboarding mode (temporary forced band steering) and the devices seen while it is on.
 */
interface DeviceStateProvider {

    fun getIxtaTraDeviceInformation(macAddress: String): Flow<IxtaTraDeviceInformationDomainModel>

    fun getIxtaTraMode(macAddress: String): Flow<IxtaTraModeDomainModel>

    fun getSteeredMacAddresses(): Flow<List<String>>

    suspend fun enableIxtaTraMode()

    suspend fun disableIxtaTraMode()

    suspend fun updateIxtaTraMode(request: UpdateIotRequestDomainModel)
}
