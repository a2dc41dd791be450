/*
 * Holds the two navigation arguments of the add-devices screen, a MAC address and a device name,
 * and rebuilds them from a Bundle. fromBundle needs both keys present with non-null string values,
 * or it throws IllegalArgumentException. equals and hashCode compare both fields, so two instances
 * with the same values are equal.
 */
package iot.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

class IxtaTraAddDevicesFragmentArgs(
    val macAddress: String,
    val deviceName: String
) : NavArgs {

    override fun toString(): String {
        val sb = StringBuilder("IxtaTraAddDevicesFragmentArgs(")
        sb.append("macAddress=")
        sb.append(macAddress)
        sb.append(", ")
        sb.append("deviceName=")
        sb.append(deviceName)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxtaTraAddDevicesFragmentArgs) return false
        if (macAddress != other.macAddress) return false
        if (deviceName != other.deviceName) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-based combination of both fields, so instances that are equal under equals
        // always give the same hash.
        var result = macAddress.hashCode()
        result = 31 * result + deviceName.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxtaTraAddDevicesFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = IxtaTraAddDevicesFragmentArgs::class.java.classLoader
            val __macAddress : String?
            if (bundle.containsKey("macAddress")) {
                __macAddress = bundle.getString("macAddress")
                if (__macAddress == null) {
                    throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            val __deviceName : String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                if (__deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            return IxtaTraAddDevicesFragmentArgs(__macAddress, __deviceName)
        }
    }
}
