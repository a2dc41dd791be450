/*
 * Holds the navigation arguments for the WAN IP Wi-Fi setup screen: a single network SSID. The
 * SSID is read from a Bundle by fromBundle, and the class gives value equality over that one
 * field.
 */
package app.wanip.callback

import android.os.Bundle
import navargs.BundleArgs
import androidx.navigation.NavArgs

/**
 * The default lets the screen be opened without an SSID argument.
 */
class WanIpWifiSetupFragmentArgs(val networkSsid: String = "") : NavArgs {

    override fun hashCode(): Int {
        return this.networkSsid.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): Boolean {
        return when {
            this === other -> true
            other !is WanIpWifiSetupFragmentArgs -> false
            this.networkSsid == other.networkSsid -> true
            else -> false
        }
    }

    override fun toString(): String {
        return "WanIpWifiSetupFragmentArgs(networkSsid=$networkSsid)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WanIpWifiSetupFragmentArgs {
            // Starting from the constructor's default means that a bundle without the key yields
            // the same object as the no-argument constructor.
            var networkSsid = ""
            if (BundleArgs.hasExtra(bundle, "bundle", WanIpWifiSetupFragmentArgs::class.java, "networkSsid")) {
                val value = bundle.getString("networkSsid")
                // When the key is present but holds null, the method throws instead of falling
                // back to the default.
                if (value == null) {
                    throw IllegalArgumentException("Argument \"networkSsid\" is marked as non-null but was passed a null value.")
                }
                networkSsid = value
            }
            return WanIpWifiSetupFragmentArgs(networkSsid)
        }
    }
}
