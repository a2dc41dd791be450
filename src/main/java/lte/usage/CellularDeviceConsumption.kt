package lte.usage

/**
 * Represents a cellular network consuming device.
 *
 * @property macAddress MAC address of the device
 * @property name name of the device
 * @property iconResourceName the name of the icon to use to represent this device in UI
 * @property isCurrentDevice whether this device is the current device
 * @property usagePercentage usage percentage of the device
 * @property isDeviceDetailsAvailable whether the device details are available
 */
class CellularDeviceConsumption(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
    val isCurrentDevice: Boolean,
    val usagePercentage: Float,
    val isDeviceDetailsAvailable: Boolean
) {
    /**
     * The printed name differs from the class name, so log searches must use the printed one.
     */
    override fun toString(): String {
        return "CellularDeviceNetworkConsumptionPresentationModel(" +
                "macAddress=$macAddress, " +
                "name=$name, " +
                "iconResourceName=$iconResourceName, " +
                "isCurrentDevice=$isCurrentDevice, " +
                "usagePercentage=$usagePercentage, " +
                "isDeviceDetailsAvailable=$isDeviceDetailsAvailable)"
    }

    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconResourceName.hashCode()
        // A boolean contributes 1 or 0 to the hash, the same as its Kotlin hashCode.
        result = 31 * result + (if (isCurrentDevice) 1 else 0)
        result = 31 * result + usagePercentage.hashCode()
        result = 31 * result + (if (isDeviceDetailsAvailable) 1 else 0)
        return result
    }

    /**
     * Every field takes part, so two entries with the same MAC address but a different name or
     * percentage are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellularDeviceConsumption) return false

        if (macAddress != other.macAddress) return false
        if (name != other.name) return false
        if (iconResourceName != other.iconResourceName) return false
        if (isCurrentDevice != other.isCurrentDevice) return false
        // The Float is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Float.hashCode.
        if (usagePercentage.compareTo(other.usagePercentage) != 0) return false
        if (isDeviceDetailsAvailable != other.isDeviceDetailsAvailable) return false

        return true
    }
}
