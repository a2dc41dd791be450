/*
 * Carries three required navigation arguments: an array of selected device MAC addresses, a room
 * name and a key device MAC address. fromBundle reads each one from a Bundle and throws
 * IllegalArgumentException if a key is missing or holds null, so every instance it builds has all
 * three. equals, hashCode and toString treat the array by its contents rather than by reference,
 * which keeps the three consistent with one another.
 */
package app.motion5

import android.os.Bundle
import androidx.navigation.NavArgs

class DalteViaFragmentArgs(
    val selectedDeviceMacAddresses: Array<String>,
    val selectedRoomName: String,
    val keyDeviceMacAddress: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalteViaFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = DalteViaFragmentArgs::class.java.classLoader
            // containsKey tells a missing key apart from a key that is present but null, so each
            // case gets its own error message.
            val selectedDeviceMacAddresses: Array<String> = if (bundle.containsKey("selectedDeviceMacAddresses")) {
                bundle.getStringArray("selectedDeviceMacAddresses") ?: throw IllegalArgumentException("Argument \"selectedDeviceMacAddresses\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedDeviceMacAddresses\" is missing and does not have an android:defaultValue")
            }
            val selectedRoomName: String = if (bundle.containsKey("selectedRoomName")) {
                bundle.getString("selectedRoomName") ?: throw IllegalArgumentException("Argument \"selectedRoomName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedRoomName\" is missing and does not have an android:defaultValue")
            }
            val keyDeviceMacAddress: String = if (bundle.containsKey("keyDeviceMacAddress")) {
                bundle.getString("keyDeviceMacAddress") ?: throw IllegalArgumentException("Argument \"keyDeviceMacAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"keyDeviceMacAddress\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes the MAC array, the room name and the key MAC in that order.
            return DalteViaFragmentArgs(selectedDeviceMacAddresses, selectedRoomName, keyDeviceMacAddress)
        }
    }

    /**
     * Array fields are compared by contents, so two instances with equal MAC address contents
     * but different arrays are equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also returns false here, because null?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds; it lets the field comparisons below
        // compile.
        other as DalteViaFragmentArgs
        if (!selectedDeviceMacAddresses.contentEquals(other.selectedDeviceMacAddresses)) return false
        if (selectedRoomName != other.selectedRoomName) return false
        if (keyDeviceMacAddress != other.keyDeviceMacAddress) return false
        return true
    }

    override fun hashCode(): Int {
        // contentHashCode hashes the array elements, so equal contents give equal hashes, matching
        // equals for separate arrays.
        var result = selectedDeviceMacAddresses.contentHashCode()
        // Each step multiplies by 31 and adds the next hash: a contents hash of 1 and a room-name
        // hash of 2 give 33, then 31*33 plus the key MAC hash.
        result = 31 * result + selectedRoomName.hashCode()
        result = 31 * result + keyDeviceMacAddress.hashCode()
        return result
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder("DalteViaFragmentArgs(")
        stringBuilder.append("selectedDeviceMacAddresses=")
        // contentToString prints the elements, such as [a, b], instead of the array's identity.
        stringBuilder.append(selectedDeviceMacAddresses.contentToString())
        stringBuilder.append(", ")
        stringBuilder.append("selectedRoomName=")
        stringBuilder.append(selectedRoomName)
        stringBuilder.append(", ")
        stringBuilder.append("keyDeviceMacAddress=")
        stringBuilder.append(keyDeviceMacAddress)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
