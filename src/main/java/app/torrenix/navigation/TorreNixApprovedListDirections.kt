/*
 * Packs the list type and dataContext for one navigation action into a Bundle. Each value is
 * stored as Parcelable if its declared class implements Parcelable, and as Serializable otherwise.
 * The getter throws UnsupportedOperationException when a class implements neither interface. If
 * ApprovedHostAddressListType is an enum, it takes the Serializable branch, because every Java
 * enum is Serializable.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class TorreNixApprovedListDirections(val approvedHostAddressListType: ApprovedHostAddressListType, val dataContext: DataContextNavigationArgument) : NavDirections {

    /**
     * Resource id of the action; the NavController looks it up in the navigation graph and
     * delivers arguments to that action's destination.
     */
    override val actionId: Int = R.id.torreNixEventActionSheet_to_torreNixApprovedListFragment

    /**
     * A new Bundle is created on each access, so changes to a returned Bundle do not affect later
     * reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried first, so a type implementing both interfaces is always stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java)) {
                putParcelable("approvedHostAddressListType", approvedHostAddressListType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ApprovedHostAddressListType::class.java)) throw UnsupportedOperationException(
                    "${ApprovedHostAddressListType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
                putSerializable("approvedHostAddressListType", approvedHostAddressListType as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
                putParcelable("dataContext", dataContext as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) throw UnsupportedOperationException(
                    "${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
                putSerializable("dataContext", dataContext as Serializable)
            }
        }

    override fun toString(): String =
        "TorreNixEventActionSheetToTorreNixApprovedListFragment(approvedHostAddressListType=$approvedHostAddressListType, dataContext=$dataContext)"
}
