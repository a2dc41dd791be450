/*
 * Rebuilds a list type and a data context from a navigation Bundle, using the same two keys that
 * ApproveOrBlockHostAddressToApprovedListAction writes. fromBundle reads
 * approvedHostAddressListType before dataContext and throws at the first key that is absent or
 * null, so the error names the earliest missing argument.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

data class ViewHostAddressArgs(
    val approvedHostAddressListType: ApprovedHostAddressListType,
    val dataContext: DataContextNavigationArgument
) : NavArgs {
    /**
     * Prints as ViewHostAddressFragmentArgs, not the class name.
     */
    override fun toString(): String =
        "ViewHostAddressFragmentArgs(approvedHostAddressListType=$approvedHostAddressListType, dataContext=$dataContext)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewHostAddressArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable or
            // Serializable values on the reads below.
            bundle.setClassLoader(ViewHostAddressArgs::class.java.classLoader)
            val __approvedHostAddressListType : ApprovedHostAddressListType?
            if (bundle.containsKey("approvedHostAddressListType")) {
                // The check is on the declared class, not the stored value, so its result is
                // fixed, and an enum passes through Serializable.
                if (Parcelable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java)) {
                    // bundle.get returns whatever is stored, and a value of another type fails
                    // this cast with ClassCastException.
                    __approvedHostAddressListType =
                        bundle.get("approvedHostAddressListType") as ApprovedHostAddressListType?
                } else {
                    throw UnsupportedOperationException(
                        ApprovedHostAddressListType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // An explicit null under the key throws here, with a different message than an
                // absent key gets below.
                if (__approvedHostAddressListType == null) {
                    throw IllegalArgumentException("Argument \"approvedHostAddressListType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"approvedHostAddressListType\" is missing and does not have an android:defaultValue")
            }
            val __dataContext : DataContextNavigationArgument?
            if (bundle.containsKey("dataContext")) {
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                    // This is the same read as for the list type: get accepts any stored type, and
                    // only the cast checks it.
                    __dataContext = bundle.get("dataContext") as DataContextNavigationArgument?
                } else {
                    throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__dataContext == null) {
                    throw IllegalArgumentException("Argument \"dataContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
            }
            return ViewHostAddressArgs(__approvedHostAddressListType, __dataContext)
        }
    }
}
