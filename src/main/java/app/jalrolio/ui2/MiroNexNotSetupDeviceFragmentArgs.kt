/*
 * Carries the required mac address argument for the not-set-up device screen and restores it from
 * a Bundle. A missing key and a null value each throw IllegalArgumentException, so any args
 * returned hold a real string.
 */
package app.jalrolio.ui2

import android.os.Bundle
import androidx.navigation.NavArgs
import navargs.BundleArgs
import kotlin.jvm.JvmStatic

data class MiroNexNotSetupDeviceFragmentArgs
    constructor(

        /** The mac address of the device. */
        val macAddress: String,
    ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MiroNexNotSetupDeviceFragmentArgs {
            // The presence check runs first, so an absent key gets its own error message.
            if (!BundleArgs.hasExtra(
                    bundle,
                    "bundle",
                    MiroNexNotSetupDeviceFragmentArgs::class.java,
                    "macAddress",
                )
            ) {
                throw IllegalArgumentException(
                    "Required argument \"macAddress\" is missing and does not " +
                        "have an android:defaultValue",
                )
            }
            // Bundle.getString returns null when the stored value is null.
            val macAddress: String? = bundle.getString("macAddress")
            if (macAddress == null) {
                throw IllegalArgumentException(
                    "Argument \"macAddress\" is marked as non-null but was passed a null value.",
                )
            }
            // Only a non-null mac address reaches the constructor.
            return MiroNexNotSetupDeviceFragmentArgs(macAddress)
        }
    }

}
