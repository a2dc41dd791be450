package onboarding

import app.config.LegacyConfigKey
import app.config.LegacyLinkKey
import app.config2.ChatSupportEnabledKey
import app.config2.ChatSupportUrlKey
import cloudconfig.CloudConfigurationAccessor
import cloudfeature.ConnectionMediumApiToDataMapper
import com.galdenix.common.data.vallato.model.VallaToRequestData
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import node.mapping.ClaimNodeResponseMapper
import node.mapping.ClaimingErrorDataToDomainMapper
import nodedatasource.NodeDataSource
import onboarding.claim.ClaimedNodeDomainModel
import onboarding.claim.NodeClaimingResult

/**
 * STAND-IN for the Bluetooth discovery of nearby pods on the locate screen: it scans nothing, finds no pod near the
 * phone, and its discovery runs until the locate screen stops it. (The BLE client,
 * common.data.device.BluetoothOrchestrator / BluetoothDeviceDataClient with JalneZoDataRepository over them, writes
 * the advanced set-up's configuration to a claimed pod.) A pod claimed by its serial number goes to the cloud (POST
 * nodes), as in that repository, and the answer is mapped with the claim-response mapper; that repository's partner
 * and subscription refreshes after a claim are not made here, and call, e-mail and chat support are read from the
 * settings below.
 */
class NoBluetoothNodeDiscovery(
    private val nodeDataSource: NodeDataSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : JalneZoRepository {

    override suspend fun prepareNodeDiscovery() = Unit

    override fun discoverNodes(): Flow<Any> = flow { awaitCancellation() }

    override suspend fun getNearbyNodes(): Collection<ClaimedNodeDomainModel> = emptyList()

    override suspend fun refreshNearbyNodes() = Unit

    override suspend fun claimNode(nodeSerialNumber: String): NodeClaimingResult {
        val response = nodeDataSource.claimNode(VallaToRequestData(serialNumber = nodeSerialNumber))
        val config = cloudConfigurationAccessor
        val callUsNumber = config.getString(LegacyLinkKey.CallUsNumberKey.INSTANCE)
        val contactUsEmail = config.getString(LegacyLinkKey.ContactUsEmailKey.INSTANCE)
        val isCallSupportEnabled = config.getBoolean(ConnectionMediumApiToDataMapper)
        val isSupportEmailEnabled = config.getBoolean(LegacyConfigKey.ContactUsEnabledKey.INSTANCE)
        val chatSupportEnabled = config.getBoolean(ChatSupportEnabledKey.INSTANCE)
        return ClaimNodeResponseMapper(ClaimingErrorDataToDomainMapper()).map(
            ClaimNodeResponseMapper.MapperInput(
                claimNodeResponse = response,
                // Contact support is on when any one of call, e-mail or chat support is on.
                isContactSupportEnabled = isCallSupportEnabled || isSupportEmailEnabled || chatSupportEnabled,
                isCallSupportEnabled = isCallSupportEnabled,
                supportPhoneNumber = callUsNumber,
                isSupportEmailEnabled = isSupportEmailEnabled,
                supportEmail = contactUsEmail,
                chatSupportEnabled = chatSupportEnabled,
                chatSupportUrl = config.getString(ChatSupportUrlKey.INSTANCE)
            )
        )
    }
}
