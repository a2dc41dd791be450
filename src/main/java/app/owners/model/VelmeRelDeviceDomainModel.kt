/*
 * Describes one device within an owner's device collection: identity, display data, connection and
 * Flex flags, freeze and timeout state, and access mode. Value comparison is written out by hand,
 * so instances with equal fields behave as the same element in sets and maps and in the collection
 * equality used by OwnerDomainModel.
 */
package app.owners.model

import app.device.models.DeviceDomainModel
import app.freeze.model2.SyraVo
import app.timeout2.TimeoutSetting

class VelmeRelDeviceDomainModel(
    val macAddress: String,
    val iconResourceName: String,
    val name: String,
    val isPrimary: Boolean,
    val isCurrent: Boolean,
    val isConnected: Boolean,
    val freezeState: SyraVo,
    val lastConnectedAtTimestamp: Long,
    val isConnectedToFlex: Boolean,
    val accessMode: DeviceDomainModel.AccessMode,
    val deviceTimeoutState: TimeoutSetting
) {
    /**
     * Fields are folded in constructor order. A field added later must enter both hashCode and
     * equals, or equal devices could end up with different hashes.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = result * 31 + iconResourceName.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (if (isPrimary) 1 else 0)
        result = result * 31 + (if (isCurrent) 1 else 0)
        result = result * 31 + (if (isConnected) 1 else 0)
        result = result * 31 + freezeState.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so timestamps that differ only in
        // the high word still change the hash.
        result = result * 31 + lastConnectedAtTimestamp.hashCode()
        result = result * 31 + (if (isConnectedToFlex) 1 else 0)
        result = result * 31 + accessMode.hashCode()
        result = result * 31 + deviceTimeoutState.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelmeRelDeviceDomainModel(macAddress=$macAddress, iconResourceName=$iconResourceName, name=$name, isPrimary=$isPrimary, isCurrent=$isCurrent, isConnected=$isConnected, freezeState=$freezeState, lastConnectedAtTimestamp=$lastConnectedAtTimestamp, isConnectedToFlex=$isConnectedToFlex, accessMode=$accessMode, deviceTimeoutState=$deviceTimeoutState)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.owners.model.VelmeRelDeviceDomainModel) return false
        // A matching MAC alone is not enough; every field, down to the timeout setting, must
        // match.
        if (macAddress != other.macAddress) return false
        if (iconResourceName != other.iconResourceName) return false
        if (name != other.name) return false
        if (isPrimary != other.isPrimary) return false
        if (isCurrent != other.isCurrent) return false
        if (isConnected != other.isConnected) return false
        if (freezeState != other.freezeState) return false
        if (lastConnectedAtTimestamp != other.lastConnectedAtTimestamp) return false
        if (isConnectedToFlex != other.isConnectedToFlex) return false
        if (accessMode != other.accessMode) return false
        if (deviceTimeoutState != other.deviceTimeoutState) return false
        return true
    }
}
