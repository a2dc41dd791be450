/*
 * Navigation arguments carrying an optional TeldaLiaUiModel. fromBundle rebuilds them from a
 * Bundle and yields null when BundleArgs reports no teldaLiaConfiguration entry. Otherwise it
 * checks that the model type can be stored in a Bundle before reading and casting it.
 */
package teldalia

import android.os.Bundle
import android.os.Parcelable
import navargs.BundleArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia.model.TeldaLiaUiModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class TeldaLiaFragmentArgs(
    val teldaLiaConfiguration: TeldaLiaUiModel? = null
) : NavArgs {

    companion object {
        /**
         * @param bundle containing data to extract `TeldaLiaFragmentArgs` data from
         * @return TeldaLiaFragmentArgs data extracted from the passed in bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeldaLiaFragmentArgs {
            val teldaLiaConfiguration: TeldaLiaUiModel?
            if (!BundleArgs.hasExtra(bundle, "bundle", TeldaLiaFragmentArgs::class.java, "teldaLiaConfiguration")) {
                teldaLiaConfiguration = null
            } else {
                // The check looks at the class, not the value, so every read throws when
                // TeldaLiaUiModel is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(TeldaLiaUiModel::class.java) && !Serializable::class.java.isAssignableFrom(TeldaLiaUiModel::class.java)) {
                    throw UnsupportedOperationException("${TeldaLiaUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                teldaLiaConfiguration = bundle.get("teldaLiaConfiguration") as TeldaLiaUiModel?
            }
            return TeldaLiaFragmentArgs(teldaLiaConfiguration)
        }
    }
}
