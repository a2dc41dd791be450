/*
 * Holds the three navigation arguments of the IPv4 input screen and rebuilds them from a Bundle.
 * fromBundle requires ipField and actionBarTitle to be present and non-null, and reads each only
 * if its declared type is Parcelable or Serializable; savedIpv4Address is optional. Any violation
 * throws instead of returning partial arguments: UnsupportedOperationException for an unsupported
 * type, IllegalArgumentException for a missing or null value.
 */
package app.onboarding3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldActionBarNavigationArgument
import com.galdenix.node.onboarding.ui.advancedconfiguration.common.IpFieldNavigationArgument
import java.io.Serializable

data class AdvancedConfigurationIpv4InputFragmentArgs(
    val ipField: IpFieldNavigationArgument,
    val actionBarTitle: IpFieldActionBarNavigationArgument,
    val savedIpv4Address: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedConfigurationIpv4InputFragmentArgs {
            val ipField: IpFieldNavigationArgument
            val actionBarTitle: IpFieldActionBarNavigationArgument
            // Set before any read so the bundle can resolve the app's argument classes when it
            // unpacks Parcelable or Serializable values.
            bundle.setClassLoader(AdvancedConfigurationIpv4InputFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("ipField")) {
                // Used when the bundle carries no saved address
                var savedIpv4Address = ""
                // Tested on the declared class, not on the stored value, so this branch depends
                // only on the type; a type that is neither fails the whole parse.
                if (Parcelable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java) || Serializable::class.java.isAssignableFrom(IpFieldNavigationArgument::class.java)) {
                    // A key that exists but maps to null passes containsKey, lands here as null,
                    // and is rejected below as a null value rather than a missing one.
                    val ipFieldArgument = bundle.get("ipField") as IpFieldNavigationArgument?
                    if (ipFieldArgument != null) {
                        ipField = ipFieldArgument
                        // A present key holding null throws, while an absent key leaves the
                        // default untouched.
                        if (bundle.containsKey("savedIpv4Address")) {
                            savedIpv4Address = bundle.getString("savedIpv4Address")
                                ?: throw IllegalArgumentException("Argument \"savedIpv4Address\" is marked as non-null but was passed a null value.")
                        }
                        // Read only after ipField succeeded, so a bundle missing both keys reports
                        // ipField, not actionBarTitle.
                        if (bundle.containsKey("actionBarTitle")) {
                            if (Parcelable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java) || Serializable::class.java.isAssignableFrom(IpFieldActionBarNavigationArgument::class.java)) {
                                val actionBarTitleArgument = bundle.get("actionBarTitle") as IpFieldActionBarNavigationArgument?
                                if (actionBarTitleArgument != null) {
                                    actionBarTitle = actionBarTitleArgument
                                } else {
                                    throw IllegalArgumentException("Argument \"actionBarTitle\" is marked as non-null but was passed a null value.")
                                }
                            } else {
                                throw UnsupportedOperationException(IpFieldActionBarNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"actionBarTitle\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Argument \"ipField\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(IpFieldNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached only when both required values were assigned; every other path throws,
                // which is what lets these vals be definitely assigned here.
                return AdvancedConfigurationIpv4InputFragmentArgs(ipField, actionBarTitle, savedIpv4Address)
            } else {
                // With no ipField key, nothing else in the bundle is inspected.
                throw IllegalArgumentException("Required argument \"ipField\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
