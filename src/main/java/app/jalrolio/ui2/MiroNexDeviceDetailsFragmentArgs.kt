/*
 * Holds the one required navigation argument for the device details screen, the device mac
 * address, and rebuilds it from a Bundle. fromBundle first checks that the key is present, then
 * that its value is non-null, and throws IllegalArgumentException in either case.
 */
package app.jalrolio.ui2

import android.os.Bundle
import androidx.navigation.NavArgs
import navargs.BundleArgs
import kotlin.jvm.JvmStatic

data class MiroNexDeviceDetailsFragmentArgs
    constructor(

        /** The mac address of the device. */
        val macAddress: String,
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiroNexDeviceDetailsFragmentArgs {
            // Checking presence before reading lets a missing key and a null value raise different
            // errors.
            if (!BundleArgs.hasExtra(
                    bundle,
                    "bundle",
                    MiroNexDeviceDetailsFragmentArgs::class.java,
                    "macAddress",
                )
            ) {
                throw IllegalArgumentException(
                    "Required argument \"macAddress\" is missing and does not " +
                        "have an android:defaultValue",
                )
            }
            // getString also gives null for a missing key, which the earlier check has ruled out.
            val macAddress: String? = bundle.getString("macAddress")
            if (macAddress == null) {
                throw IllegalArgumentException(
                    "Argument \"macAddress\" is marked as non-null but was passed a null value.",
                )
            }
            // Reaching this point means macAddress is a non-null String.
            return MiroNexDeviceDetailsFragmentArgs(macAddress)
        }
    }

}
