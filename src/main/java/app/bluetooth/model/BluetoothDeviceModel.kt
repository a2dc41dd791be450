/*
 * Holds a Bluetooth device's identifier, name, broadcasted bytes, bond flag and signal strength.
 * Equality and hashing compare the byte array by content, so two instances holding different
 * arrays with the same bytes are equal.
 */
package app.bluetooth.model

data class BluetoothDeviceModel(
    val identifier: String,
    val name: String,
    val broadcastedData: ByteArray,
    val isBonded: Boolean,
    val receivedSignalStrength: Int,
) {
    // Compares the broadcasted bytes by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BluetoothDeviceModel
        if (identifier != other.identifier) return false
        if (name != other.name) return false
        if (!broadcastedData.contentEquals(other.broadcastedData)) return false
        if (isBonded != other.isBonded) return false
        return receivedSignalStrength == other.receivedSignalStrength
    }

    /**
     * Name is left out of the hash. This stays consistent with equals, because equal objects share
     * all hashed fields and so still hash alike.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + isBonded.hashCode()
        result = 31 * result + broadcastedData.contentHashCode()
        result = 31 * result + receivedSignalStrength
        return result
    }
}
