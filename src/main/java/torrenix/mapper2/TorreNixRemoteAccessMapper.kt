/*
 * Converts a remote access protection policy from the API shape into the data model. The requested
 * mode and the realized mode are each turned into a singleton data object by a when expression.
 * Each device config is rebuilt with its connection date ranges passed through the two injected
 * mappers, and device configs keep their order.
 */
package torrenix.mapper2

import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import app.security.model2.DeviceConfigDataModel
import app.security.model2.RemoteAccessModeData
import app.security.model2.RemoteAccessProtectionModeData
import app.security.model2.RemoteAccessProtectionSecurityPolicyApiModel as RemoteAccessProtectionPolicyApiModel
import app.security.model2.RemoteAccessProtectionSecurityPolicyDataModel as RemoteAccessProtectionPolicyDataModel
import mapper.DomainMapper
internal class TorreNixRemoteAccessMapper(
    private val allowAllRemoteConnectionsApiToDataMapper: DateRangeDomainToDataMapper,
    private val allowRemoteConnectionsApiToDataMapper: DateRangeWithNameDomainToDataMapper,
) :
    DomainMapper<RemoteAccessProtectionPolicyApiModel, RemoteAccessProtectionPolicyDataModel>() {

    /**
     * Neither when expression has an else branch, so a constant added to either API type stops
     * this from compiling until it is given its own branch.
     */
    override fun map(input: RemoteAccessProtectionPolicyApiModel): RemoteAccessProtectionPolicyDataModel =
        RemoteAccessProtectionPolicyDataModel(
            mode = when (input.mode) {
                // AUTO, ENABLE, HIGH_RISK_ONLY and DISABLE map, in that order, to StatusKindOne
                // through StatusKindFour.
                RemoteAccessProtectionModeTypeApiModel.AUTO -> RemoteAccessModeData.StatusKindOne.instance
                RemoteAccessProtectionModeTypeApiModel.ENABLE -> RemoteAccessModeData.StatusKindTwo.instance
                RemoteAccessProtectionModeTypeApiModel.HIGH_RISK_ONLY -> RemoteAccessModeData.StatusKindThree.instance
                RemoteAccessProtectionModeTypeApiModel.DISABLE -> RemoteAccessModeData.StatusKindFour.instance
            },
            modeRealized = when (input.modeRealized) {
                // The realized values are not in the same order as the requested mode: ENABLE
                // gives AlertLevelOne, DISABLE gives AlertLevelTwo and HIGH_RISK_ONLY gives
                // AlertLevelThree.
                RemoteAccessProtectionModeRealizedTypeApiModel.ENABLE -> RemoteAccessProtectionModeData.AlertLevelOne.instance
                RemoteAccessProtectionModeRealizedTypeApiModel.DISABLE -> RemoteAccessProtectionModeData.AlertLevelTwo.instance
                RemoteAccessProtectionModeRealizedTypeApiModel.HIGH_RISK_ONLY -> RemoteAccessProtectionModeData.AlertLevelThree.instance
                // A missing realized mode is not an error; it becomes AlertLevelFour, which is
                // distinct from the three realized values.
                null -> RemoteAccessProtectionModeData.AlertLevelFour.instance
            },
            deviceConfigList = input.deviceConfigList.map { item ->
                DeviceConfigDataModel(
                    allowAllRemoteConnections = item.allowAllRemoteConnections?.run {
                        // A null allowAllRemoteConnections stays null, while a null
                        // allowRemoteConnections becomes an empty list, so the two fields treat
                        // absence differently.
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
