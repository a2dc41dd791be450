/*
 * Holds the single MAC address argument of the IxtaTra screen and reads it back from a Bundle.
 * fromBundle throws IllegalArgumentException when the macAddress key is absent or maps to null, so
 * a built instance always has a non-null address. Equality and hash depend on that address alone.
 */
package iot.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

class IxtaTraFragmentArgs(
    val macAddress: String
) : NavArgs {

    override fun toString(): String {
        val sb = StringBuilder("IxtaTraFragmentArgs(")
        sb.append("macAddress=")
        sb.append(macAddress)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxtaTraFragmentArgs) return false
        if (macAddress != other.macAddress) return false
        return true
    }

    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxtaTraFragmentArgs {
            // The class loader is set first so the Bundle can unparcel with this app's classes.
            bundle.classLoader = IxtaTraFragmentArgs::class.java.classLoader
            val __macAddress : String?
            if (bundle.containsKey("macAddress")) {
                __macAddress = bundle.getString("macAddress")
                if (__macAddress == null) {
                    throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            return IxtaTraFragmentArgs(__macAddress)
        }
    }
}
