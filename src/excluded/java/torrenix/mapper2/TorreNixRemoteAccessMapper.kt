package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import app.security.model2.DeviceConfigDataModel
import app.security.model2.RemoteAccessModeData
import app.security.model2.RemoteAccessProtectionModeData
import app.security.model2.RemoteAccessProtectionPolicyApiModel
import app.security.model2.RemoteAccessProtectionPolicyDataModel
import mapper.DomainMapper as DependencyProvider
internal class TorreNixRemoteAccessMapper(
    private val allowAllRemoteConnectionsApiToDataMapper: DateRangeDomainToDataMapper,
    private val allowRemoteConnectionsApiToDataMapper: DateRangeWithNameDomainToDataMapper,
) :
    DependencyProvider<RemoteAccessProtectionPolicyApiModel, RemoteAccessProtectionPolicyDataModel>() {

    /**
     * Translates the API policy one field at a time; the mode mapping has no null branch.
     */
    override fun map(input: RemoteAccessProtectionPolicyApiModel): RemoteAccessProtectionPolicyDataModel =
        RemoteAccessProtectionPolicyDataModel(
            mode = when (input.mode) {
                RemoteAccessProtectionModeTypeApiModel.AUTO -> RemoteAccessModeData.Auto
                RemoteAccessProtectionModeTypeApiModel.ENABLE -> RemoteAccessModeData.Enable
                RemoteAccessProtectionModeTypeApiModel.HIGH_RISK_ONLY -> RemoteAccessModeData.HighRiskOnly
                RemoteAccessProtectionModeTypeApiModel.DISABLE -> RemoteAccessModeData.Disable
            },
            modeRealized = when (input.modeRealized) {
                RemoteAccessProtectionModeRealizedTypeApiModel.ENABLE -> RemoteAccessProtectionModeData.Enable
                RemoteAccessProtectionModeRealizedTypeApiModel.DISABLE -> RemoteAccessProtectionModeData.Disable
                RemoteAccessProtectionModeRealizedTypeApiModel.HIGH_RISK_ONLY -> RemoteAccessProtectionModeData.HighRiskOnly
                null -> RemoteAccessProtectionModeData.ByMode
            },
            deviceConfig = input.deviceConfigList.map { item ->
                DeviceConfigDataModel(
                    allowAllRemoteConnections = item.allowAllRemoteConnections?.run {
                        allowAllRemoteConnectionsApiToDataMapper.map(this)
                    },
                    allowRemoteConnections = item.allowRemoteConnections
                        ?.map { allowRemoteConnectionsApiToDataMapper.map(it) }
                        ?: emptyList(),
                    deviceMacAddress = item.deviceMacAddress
                )
            }
        )

}
