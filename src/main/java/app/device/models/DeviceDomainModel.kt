/*
 * Immutable record of one device's network, identity, access, freeze and assignment state, with
 * nested sealed types for access mode and a four-way classification. Every AccessMode case is a
 * data object except Quarantined, which carries an enabled flag and a collection of
 * QuarantineResponseDomainModel entries. An exhaustive when over either sealed class must handle
 * every case.
 */
package app.device.models

import app.device.details.DeviceNodeAssociation
import app.freeze.model2.SyraVo
import app.freeze2.LocationSyraVoDomainModel
import app.jalrolio.domain.MiroNexDomainModel
import app.timeout2.TimeoutSetting
import devices2.NetworkId

/**
 * personId is the only nullable field here, so every other value, including personImageUrl, must
 * be supplied.
 */
data class DeviceDomainModel(
    val macAddress: String,
    val hostName: String,
    val name: String,
    val ipAddress: String,
    val lastConnectedAtTimestamp: Long,
    val firstConnectedAtTimestamp: Long,
    val iconResourceName: String,
    val accessMode: AccessMode,
    val groupIds: Collection<String>,
    val personId: String?,
    val personImageUrl: String,
    val networkId: NetworkId,
    val deviceCategoryId: String,
    val operatingSystemName: String,
    val lastConnectedLocationName: String,
    val category: String,
    val brand: String,
    val model: String,
    val isConnected: Boolean,
    val nodeAssociations: List<DeviceNodeAssociation>,
    val isCurrentDevice: Boolean,
    val isRandomMacEnabled: Boolean,
    val freezeState: TimeoutSetting,
    val locationFreezeSchedules: Collection<LocationSyraVoDomainModel>,
    val plumeTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val brabeTecType: BrabeTecType2,
    val roomAssignment: RoomState,
    val isStationary: Boolean,
    val deviceFreezeState: SyraVo,
    val miroNex: MiroNexDomainModel,
    val isConnectedToFlex: Boolean
) {
    sealed class AccessMode {

        data object Blocked : AccessMode()

        data class Quarantined(
            val enabled: Boolean = true,
            val blacklist: Collection<QuarantineResponseDomainModel> = emptyList()
        ) : AccessMode() {
            /**
             * Replaces the generated data-class toString with an upper-case label; for example,
             * Quarantined() renders as QUARANTINED(enabled=true, blacklist=[]).
             */
            override fun toString(): String =
                "QUARANTINED(enabled=$enabled, blacklist=$blacklist)"
        }

        data object Standard : AccessMode()
        data object Trusted : AccessMode()
        data object UserDefined : AccessMode() {
            /**
             * Interpolates a literal null, so this always renders USERDEFINED(groupId=null).
             */
            override fun toString(): String =
                "USERDEFINED(groupId=${null})"
        }
    }

    sealed class BrabeTecType2 {
        data object Home: BrabeTecType2()
        data object Outside: BrabeTecType2()
        data object Guest: BrabeTecType2()
        data object Other: BrabeTecType2()
    }
}
