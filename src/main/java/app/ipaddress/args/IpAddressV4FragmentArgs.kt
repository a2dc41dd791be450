/*
 * Navigation arguments for the IPv4 address screen, holding an optional address string restored
 * from a Bundle.
 */
package app.ipaddress.args

import android.os.Bundle
import navargs.BundleArgs
import androidx.navigation.NavArgs

data class IpAddressV4FragmentArgs(
    val ipAddress: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = with(bundle) {
            // The string is read only when BundleArgs.hasExtra reports the key present; otherwise
            // ipAddress stays null.
            IpAddressV4FragmentArgs(
                ipAddress = if (BundleArgs.hasExtra(
                        bundle,
                        "bundle",
                        IpAddressV4FragmentArgs::class.java,
                        "ipAddress"
                    )
                ) bundle.getString("ipAddress") else null,
            )
        }
    }
}
