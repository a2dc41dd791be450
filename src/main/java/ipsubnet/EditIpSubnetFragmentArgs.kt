/*
 * Rebuilds typed navigation arguments from a Bundle, throwing unless the "subnetType" key is
 * present, the model class is Parcelable or Serializable, and the stored value is non-null.
 */
package ipsubnet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import java.io.Serializable

data class EditIpSubnetFragmentArgs(
    val subnetType: SubnetTypeUiModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditIpSubnetFragmentArgs {
            // The class loader is set before reading so the Bundle can restore the stored model
            // class.
            bundle.classLoader = EditIpSubnetFragmentArgs::class.java.classLoader
            // Checking the key first keeps a missing argument apart from one explicitly stored as
            // null.
            if (bundle.containsKey("subnetType").not()) {
                throw IllegalArgumentException("Required argument \"subnetType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(SubnetTypeUiModel::class.java) ||
                Serializable::class.java.isAssignableFrom(SubnetTypeUiModel::class.java)
            ) {
                return EditIpSubnetFragmentArgs(
                    subnetType = bundle.get("subnetType") as SubnetTypeUiModel?
                        ?: throw IllegalArgumentException("Argument \"subnetType\" is marked as non-null but was passed a null value.")
                )
            } else {
                throw UnsupportedOperationException("${SubnetTypeUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
