/*
 * Holds the one macAddress navigation argument for a destination. fromBundle reads it from a
 * Bundle and uses an empty string when the key is missing. equals, hashCode and toString all work
 * from that single value, so two instances with the same address are equal.
 */
package assign.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

internal class AssignDorviRenToRoomFragmentArgs(
    val macAddress: String = ""
) : NavArgs {

    override fun toString(): String {
        return "AssignDorviRenToRoomFragmentArgs(macAddress=$macAddress)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AssignDorviRenToRoomFragmentArgs -> false
            macAddress != other.macAddress -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignDorviRenToRoomFragmentArgs {
            var believeMacAddress = ""

            bundle.classLoader = AssignDorviRenToRoomFragmentArgs::class.java.classLoader
            // If the key is present but holds null, an IllegalArgumentException is thrown instead
            // of using the empty default.
            if (bundle.containsKey("macAddress")) {
                believeMacAddress = bundle.getString("macAddress")
                    ?: throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
            }

            return AssignDorviRenToRoomFragmentArgs(believeMacAddress)
        }
    }
}
