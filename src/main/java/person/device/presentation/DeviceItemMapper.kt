/*
 * Turns one owner device domain model into a DeviceState variant for display, using a when whose
 * branches are tried top to bottom so the first matching condition wins. The order is Custom and
 * Template timeouts, then the three freeze kinds, then a Default timeout, then the access modes,
 * then share count, then connectivity, with Default as the fallback. DravaFenItemInput carries the
 * device into map. TimeProvider supplies the duration for Template timeouts, FreezeStateMapper
 * converts the freeze state for the freeze and Offline variants, and toConnectionState builds the
 * ConnectionState for most variants.
 */
package person.device.presentation

import app.device.domain.OwnerDeviceDomainModel
import app.device.models.DeviceDomainModel.AccessMode
import app.freeze.model2.SyraVo
import app.mapping4.PresentationMapper
import app.model.ConnectionState
import app.timeout2.TimeoutSetting
import devicestate.DeviceState
import freeze.mapping.FreezeState
import freeze.mapping.FreezeStateMapper
import time.TimeProvider

/**
 * Both dependencies are used only inside map. Because the input type is Any, callers get no
 * compile-time check on what they pass.
 */
class DeviceItemMapper constructor(val timeProvider: TimeProvider, val freezeStateDomainToPresentationMapper: FreezeStateMapper) : PresentationMapper<Any, DeviceState>() {
    /**
     * Throws ClassCastException unless the input is a DravaFenItemInput.
     */
    override fun map(input: Any): DeviceState = with(input as DravaFenItemInput) {
        // Read once and reused as the last-connected value in every variant. Through
        // toConnectionState it also goes into the connection state.
        val lastConnectedAt = ownerDevice.lastConnectedAtMilliseconds
        when {
            // Checked before freeze state, so a device with a Custom timeout is shown as Timeout
            // even when it is also Frozen or Scheduled.
            ownerDevice.timeoutState is TimeoutSetting.Custom -> {
                // The duration drives three arguments: the ConnectionState, the active flag and
                // the raw value. For example, 0 seconds gives Timeout(0), false and 0, while 900
                // gives Timeout(900), true and 900.
                val timeoutDuration = (ownerDevice.timeoutState as TimeoutSetting.Custom).durationInSeconds
                DeviceState.Timeout(
                    ownerDevice.personImageUrl,
                    ownerDevice.icon,
                    ownerDevice.name,
                    ownerDevice.macAddress,
                    ownerDevice.ipAddress,
                    ownerDevice.personId,
                    ConnectionState.Timeout(timeoutDuration),
                    lastConnectedAt,
                    ownerDevice.accessShareCount,
                    timeoutDuration > 0,
                    timeoutDuration,
                    ownerDevice.isCurrentDevice,
                    ownerDevice.isConnectedToFlex
                )
            }
            ownerDevice.timeoutState is TimeoutSetting.Template -> {
                // Template timeouts take their duration from TimeProvider.getDstShiftSeconds
                // rather than from the device. They then build the same Timeout variant as the
                // Custom branch, with the flag true only for a positive value.
                val timeoutDuration = timeProvider.getDstShiftSeconds()
                DeviceState.Timeout(
                    ownerDevice.personImageUrl,
                    ownerDevice.icon,
                    ownerDevice.name,
                    ownerDevice.macAddress,
                    ownerDevice.ipAddress,
                    ownerDevice.personId,
                    ConnectionState.Timeout(timeoutDuration),
                    lastConnectedAt,
                    ownerDevice.accessShareCount,
                    timeoutDuration > 0,
                    timeoutDuration,
                    ownerDevice.isCurrentDevice,
                    ownerDevice.isConnectedToFlex
                )
            }
            // Frozen devices pass the raw isConnected flag instead of a ConnectionState. The cast
            // to FreezeState throws ClassCastException if the freeze mapper returns any other
            // type, and the same holds in the Scheduled, ScheduledOneTimeAccess and Offline
            // branches.
            ownerDevice.freezeState is SyraVo.Frozen -> DeviceState.Freeze(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                freezeStateDomainToPresentationMapper.toPresentation(ownerDevice.freezeState) as FreezeState,
                ownerDevice.isConnected,
                ownerDevice.isConnectedToFlex
            )
            // Scheduled and ScheduledOneTimeAccess build the same argument list, including both a
            // ConnectionState and the raw isConnected flag, and differ only in the variant class.
            ownerDevice.freezeState is SyraVo.Scheduled -> DeviceState.ScheduledFreeze(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                freezeStateDomainToPresentationMapper.toPresentation(ownerDevice.freezeState) as FreezeState,
                ownerDevice.isConnected,
                ownerDevice.isConnectedToFlex
            )
            ownerDevice.freezeState is SyraVo.ScheduledOneTimeAccess -> DeviceState.ScheduledFreezeOneTimeAccess(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                freezeStateDomainToPresentationMapper.toPresentation(ownerDevice.freezeState) as FreezeState,
                ownerDevice.isConnected,
                ownerDevice.isConnectedToFlex
            )
            // Reached only when the timeout setting is neither Custom nor Template and the freeze
            // state is none of the three handled kinds. A Default timeout then yields
            // FrozenIndefinitely, which carries no connection state or flag, and access mode and
            // share count are never consulted.
            ownerDevice.timeoutState is TimeoutSetting.Default -> DeviceState.FrozenIndefinitely(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                ownerDevice.isConnectedToFlex
            )
            // Access modes are checked in the order Quarantined, Blocked, Trusted, and only for
            // devices whose timeout setting is not Custom, Template or Default.
            ownerDevice.accessMode is AccessMode.Quarantined -> DeviceState.Quarantined(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                ownerDevice.isConnectedToFlex
            )
            ownerDevice.accessMode is AccessMode.Blocked -> DeviceState.Blocked(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                ownerDevice.isConnectedToFlex
            )
            // A Trusted access mode maps to the Unapproved variant.
            ownerDevice.accessMode is AccessMode.Trusted -> DeviceState.Unapproved(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                ownerDevice.isConnectedToFlex
            )
            // Any positive share count gives Shared whether or not the device is connected. For
            // example, a disconnected device with a count of 2 is Shared, not Offline.
            ownerDevice.accessShareCount > 0 -> DeviceState.Shared(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                ownerDevice.isConnectedToFlex
            )
            // Inside this branch isConnected is false, so toConnectionState always returns
            // Disconnected here. Offline is the only variant outside the freeze branches that also
            // carries the mapped freeze state. The fallback after it is reached only for connected
            // devices, so its connection state is always Connected.
            !ownerDevice.isConnected -> DeviceState.Offline(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                freezeStateDomainToPresentationMapper.toPresentation(ownerDevice.freezeState) as FreezeState,
                ownerDevice.isConnectedToFlex
            )
            else -> DeviceState.Default(
                ownerDevice.personImageUrl,
                ownerDevice.icon,
                ownerDevice.name,
                ownerDevice.macAddress,
                ownerDevice.ipAddress,
                ownerDevice.personId,
                toConnectionState(ownerDevice.isConnected, lastConnectedAt),
                lastConnectedAt,
                ownerDevice.accessShareCount,
                ownerDevice.isCurrentDevice,
                ownerDevice.isConnectedToFlex
            )
        }
    }

    /**
     * Carries one owner device into map. DravaFenListMapper builds one of these per device,
     * pairing it with the primary device MAC address.
     */
    data class DravaFenItemInput(
        val ownerDevice: OwnerDeviceDomainModel,
        val deviceMacAddress: String
    )

    // Connected or disconnected, both carrying the last connection time
    fun toConnectionState(isConnected: Boolean, lastConnectedAt: Long): ConnectionState = if (isConnected) {
        ConnectionState.Connected(lastConnectedAt)
    } else {
        ConnectionState.Disconnected(lastConnectedAt)
    }
}
