/*
 * Holds a serializable snapshot of one network device: its identity, network and room links,
 * connection quality, schedules, and access and classification states. The class has no logic; it
 * only carries values given to its constructor. The two nested sealed hierarchies give a closed
 * set of cases, so a `when` over them can be exhaustive without an else branch. Kotlinx
 * serialization needs every subclass of a serialized sealed class to be annotated as well, which
 * is why each case carries its own @Serializable.
 */
package com.galdenix.wifi.data.device.model

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import com.galdenix.common.data.timeout.model.device.DeviceTimeoutStateDataModel
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import com.galdenix.wifi.data.freeze.state.FreezeStateDataModel
import com.galdenix.wifi.data.mironex.model.MiroNexDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import freeze.model2.LocationSyraVoDataModel
import kotlinx.serialization.Serializable
import app.quarantine.QuarantineResponseDataModel

/**
 * No field has a default, so every value must be supplied when the class is built or decoded. Only
 * personId, frequencyBand and nodeAssociations may be null.
 */
@Serializable
data class DeviceDataModel(
    val macAddress: String,
    val lastConnectedAtTimestamp: Long,
    val firstConnectedAtTimestamp: Long,
    val iconResourceName: String,
    val networkId: NetworkAccessIdDataModel,
    val networkName: String,
    val accessMode: AccessMode,
    val groupIds: Collection<String>,
    val personId: String?,
    val name: String,
    val hostName: String,
    val ipAddress: String,
    val ipv6Addresses: List<String>,
    val categoryId: String,
    val frequencyBand: String?,
    val operatingSystemName: String,
    val lastConnectedLocationName: String,
    val category: String,
    val brand: String,
    val model: String,
    val connectionMedium: ConnectionMediumDataModel,
    val isConnected: Boolean,
    val nodeAssociations: List<DevicePodAssociationDataModel>?,
    val connectionStrengthScore: Float,
    val connectionStrengthType: ConnectionStrengthType,
    val isRandomMacEnabled: Boolean,
    val timeoutState: DeviceTimeoutStateDataModel,
    val locationFreezeSchedules: Collection<LocationSyraVoDataModel>,
    val activeFreezeSchedules: Collection<String>,
    val plumeTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val brabeTecType: BrabeTecType,
    val roomId: String,
    val isStationary: Boolean,
    val freezeState: FreezeStateDataModel,
    val miroNex: MiroNexDataModel,
    val deviceSteering: DeviceSteeringDataModel,
    val mobilityState: DeviceMobilityStateDataModel,
    val isMiroNexEnabled: Boolean,
    val quarantineStatus: QuarantineStatusDataModel,
    val mobileAppDeviceUuid: String,
    val isCurrentDeviceMobileAppUuid: Boolean
) {
    // QUARANTINED is the only mode that carries data. The other three are singleton objects, so
    // two equal modes are the same instance.
    @Serializable
    sealed class AccessMode {
        @Serializable
        object APPROVED : AccessMode()
        @Serializable
        object UNAPPROVED : AccessMode()
        @Serializable
        object BLOCKED : AccessMode()
        /**
         * The defaults let QUARANTINED() be built, or decoded from input that omits these fields,
         * with enabled set to true and an empty blacklist.
         */
        @Serializable
        data class QUARANTINED(val enabled: Boolean = true, val blacklist: Collection<QuarantineResponseDataModel> = emptyList()) : AccessMode()
    }
    // All four cases are stateless objects. Unknown is a case of its own, so an unclassified
    // device still holds a non-null value.
    @Serializable
    sealed class BrabeTecType {
        @Serializable
        object Home : BrabeTecType()
        @Serializable
        object InternetOnly : BrabeTecType()
        @Serializable
        object Guest : BrabeTecType()
        @Serializable
        object Unknown : BrabeTecType()
    }
}
