/*
 * Models a device entry as one of eleven immutable variants in a sealed hierarchy. Each variant is
 * a data class holding the device's images, name, addresses, person id, connection subtext,
 * last-connected time in milliseconds, share count, and flags for current device and Flex
 * connection. The variants differ in their type and in a few extra fields: timers, freeze state,
 * live connection and a schedule subtext. The shared fields are declared in each subclass rather
 * than in DeviceState, so code must match the subtype before reading them.
 */
package devicestate

import app.model.ConnectionState
import freeze.mapping.FreezeState

/**
 * Being sealed, every subclass is declared here. A `when` over DeviceState used as an expression
 * can therefore be exhaustive without an else branch, and adding a variant stops such expressions
 * compiling until they handle it.
 */
sealed class DeviceState {

    /**
     * Default, Shared, Blocked, Quarantined and Unapproved have identical properties, so moving a
     * device between them passes each field across by name and only the class changes. Data class
     * equality also checks the class, so two of these with the same field values are unequal.
     */
    data class Default(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    data class Shared(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    data class Blocked(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    data class Quarantined(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    data class Unapproved(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    /**
     * Timeout requires currentlyFrozen and timeoutLeftInSeconds from the caller, whereas
     * FrozenIndefinitely supplies defaults for both.
     */
    data class Timeout(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val currentlyFrozen: Boolean,
        val timeoutLeftInSeconds: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    /**
     * Offline carries freezeState but, unlike the three freeze variants below, has no isConnected
     * property.
     */
    data class Offline(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val freezeState: FreezeState,
        val isConnectedToFlex: Boolean
    ) : DeviceState()

    /**
     * Here itemSubtextState is optional and comes after isConnectedToFlex, defaulting to Idle.
     * Positional argument order therefore differs from the other variants, and named arguments
     * keep values from landing in the wrong parameter. The schedule subtext defaults to
     * Unscheduled.
     */
    data class Freeze(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val freezeState: FreezeState,
        val isConnected: Boolean,
        val isConnectedToFlex: Boolean,
        val itemSubtextState: ConnectionState = ConnectionState.Idle.INSTANCE,
        val itemDescriptionSubtextState: Schedule = Schedule.Unscheduled,
    ) : DeviceState()

    /**
     * ScheduledFreeze and ScheduledFreezeOneTimeAccess have the same properties and differ only in
     * the default schedule subtext: Active here and Paused there. Either can hold any Schedule
     * when the caller passes it explicitly.
     */
    data class ScheduledFreeze(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val freezeState: FreezeState,
        val isConnected: Boolean,
        val isConnectedToFlex: Boolean,
        val itemDescriptionSubtextState: Schedule = Schedule.Active,
    ) : DeviceState()

    data class ScheduledFreezeOneTimeAccess(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val itemSubtextState: ConnectionState,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val freezeState: FreezeState,
        val isConnected: Boolean,
        val isConnectedToFlex: Boolean,
        val itemDescriptionSubtextState: Schedule = Schedule.Paused,
    ) : DeviceState()

    /**
     * Has neither freezeState nor isConnected. Its defaults are Searching subtext, currentlyFrozen
     * true and timeoutLeftInSeconds at Int.MAX_VALUE. A check such as timeoutLeftInSeconds > 3600
     * is therefore true, while adding even 1 to that default wraps to Int.MIN_VALUE.
     */
    data class FrozenIndefinitely(
        val employeeImageUrl: String,
        val deviceImageUrl: String,
        val deviceName: String,
        val macAddress: String,
        val ipAddress: String,
        val personId: String,
        val lastConnectedAtMilliseconds: Long,
        val accessShareCount: Int,
        val isCurrentDevice: Boolean,
        val isConnectedToFlex: Boolean,
        val itemSubtextState: ConnectionState = ConnectionState.Searching.INSTANCE,
        val currentlyFrozen: Boolean = true,
        val timeoutLeftInSeconds: Int = Int.MAX_VALUE,
    ) : DeviceState()
}
