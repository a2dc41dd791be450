/*
 * Packs a list type and a data context into a Bundle for the navigation action
 * approveOrBlockHostAddressFragment_to_torreNixApprovedListFragment. A NavController reads
 * actionId and arguments from it, and the keys written here match the ones
 * ViewHostAddressArgs.fromBundle reads back.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class ApproveOrBlockHostAddressToApprovedListAction(
    val approvedHostAddressListType: ApprovedHostAddressListType,
    val dataContext: DataContextNavigationArgument
) : NavDirections {
    override val actionId: Int = R.id.approveOrBlockHostAddressFragment_to_torreNixApprovedListFragment
    /**
     * Builds a new Bundle on every read. Each value goes in as Parcelable when its class
     * implements Parcelable, else as Serializable, so a type implementing both is parcelled. An
     * enum lands in the Serializable branch, since every enum is Serializable.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java) -> putParcelable("approvedHostAddressListType", approvedHostAddressListType as Parcelable)
                Serializable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java) -> putSerializable("approvedHostAddressListType", approvedHostAddressListType as Serializable)
                else -> throw UnsupportedOperationException("${ApprovedHostAddressListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putParcelable("dataContext", dataContext as Parcelable)
                Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putSerializable("dataContext", dataContext as Serializable)
                else -> throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Prints under the destination-pair name rather than the class name, followed by both
     * properties.
     */
    override fun toString(): String =
        "ApproveOrBlockHostAddressFragmentToTorreNixApprovedListFragment(approvedHostAddressListType=$approvedHostAddressListType, dataContext=$dataContext)"
}
