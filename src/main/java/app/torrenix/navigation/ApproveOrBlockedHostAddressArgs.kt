/*
 * Reads the typed arguments of a screen back out of a navigation Bundle. fromBundle checks
 * dataContext, then hostAddressType, then isFromGuard, and throws on the first key that is missing
 * or null, so an object only exists when all three were supplied. As a data class it compares all
 * three fields, and the hand-written hashCode follows the same fields.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.residential.ui.torrenix.model.HostAddressType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

data class ApproveOrBlockedHostAddressArgs(
    val dataContext: DataContextNavigationArgument,
    val hostAddressType: HostAddressType,
    val isFromGuard: Boolean
) : NavArgs {
    /**
     * The printed name ends in FragmentArgs, not the class name.
     */
    override fun toString(): String =
        "ApproveOrBlockedHostAddressFragmentArgs(dataContext=$dataContext, hostAddressType=$hostAddressType, isFromGuard=$isFromGuard)"

    // The flag hashes as 1 or 0.
    override fun hashCode(): Int {
        var result = dataContext.hashCode()
        result = 31 * result + hostAddressType.hashCode()
        // Worked example: field hashes 2 and 3 with the flag set give 31 * (31 * 2 + 3) + 1 =
        // 2016, and larger values wrap on Int overflow.
        result = 31 * result + if (isFromGuard) 1 else 0
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApproveOrBlockedHostAddressArgs {
            // Bundles unmarshal custom Parcelable and Serializable values with this loader, so the
            // app's own argument classes can be found when the values are read.
            bundle.setClassLoader(ApproveOrBlockedHostAddressArgs::class.java.classLoader)
            val __dataContext : DataContextNavigationArgument?
            if (bundle.containsKey("dataContext")) {
                // The type test runs on the declared class, so it gives the same answer on every
                // call. A stored value of the wrong type fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                    __dataContext = bundle.get("dataContext") as DataContextNavigationArgument?
                } else {
                    throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from an absent key,
                // with its own message.
                if (__dataContext == null) {
                    throw IllegalArgumentException("Argument \"dataContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
            }
            val __hostAddressType : HostAddressType?
            if (bundle.containsKey("hostAddressType")) {
                if (Parcelable::class.java.isAssignableFrom(HostAddressType::class.java) ||
                    Serializable::class.java.isAssignableFrom(HostAddressType::class.java)) {
                    __hostAddressType = bundle.get("hostAddressType") as HostAddressType?
                } else {
                    throw UnsupportedOperationException(HostAddressType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__hostAddressType == null) {
                    throw IllegalArgumentException("Argument \"hostAddressType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hostAddressType\" is missing and does not have an android:defaultValue")
            }
            val __isFromGuard : Boolean
            if (bundle.containsKey("isFromGuard")) {
                // getBoolean returns false when the stored value is not a Boolean.
                __isFromGuard = bundle.getBoolean("isFromGuard")
            } else {
                throw IllegalArgumentException("Required argument \"isFromGuard\" is missing and does not have an android:defaultValue")
            }
            return ApproveOrBlockedHostAddressArgs(__dataContext, __hostAddressType, __isFromGuard)
        }
    }
}
