/*
 * Navigation arguments for the add/edit screen, read back from a Bundle as an optional MAC
 * address.
 */
package brarevia.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddEditBrareViaFragmentArgs(
    val macAddress: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditBrareViaFragmentArgs {
            // A missing key and a stored null both give null.
            return AddEditBrareViaFragmentArgs(if (bundle.containsKey("macAddress")) bundle.getString("macAddress") else null)
        }
    }
}
