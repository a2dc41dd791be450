/*
 * Packs a data context, an action type and a fixed isFromGuard flag into a Bundle for the
 * navigation action torreNixApprovedListFragment_to_torreNixAddHostAddressActionSheet. The flag is
 * a body property, not a constructor parameter, so the data class equals, copy and componentN
 * functions ignore it, while the hand-written hashCode includes it.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class TorreNixApprovedListToAddHostAddressAction(
    val dataContext: DataContextNavigationArgument,
    val actionType: AddHostAddressActionTypeUiModel
) : NavDirections {
    /**
     * Always false here, so every Bundle from this action carries isFromGuard = false.
     */
    val isFromGuard = false
    override val actionId: Int = R.id.torreNixApprovedListFragment_to_torreNixAddHostAddressActionSheet
    /**
     * Each read builds a new Bundle. Parcelable is tested before Serializable for both values, and
     * a type with neither throws.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putParcelable("dataContext", dataContext as Parcelable)
                Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> putSerializable("dataContext", dataContext as Serializable)
                else -> throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                Parcelable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java) -> putParcelable("actionType", actionType as Parcelable)
                Serializable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java) -> putSerializable("actionType", actionType as Serializable)
                else -> throw UnsupportedOperationException("${AddHostAddressActionTypeUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The labelled this names the action, not the Bundle that apply makes the receiver.
            putBoolean("isFromGuard", this@TorreNixApprovedListToAddHostAddressAction.isFromGuard)
        }

    override fun toString(): String =
        "TorreNixApprovedListFragmentToTorreNixAddHostAddressActionSheet(dataContext=$dataContext, actionType=$actionType, isFromGuard=$isFromGuard)"

    // The flag takes part in the hash as 1 or 0.
    override fun hashCode(): Int {
        var result = dataContext.hashCode()
        result = 31 * result + actionType.hashCode()
        // Example: hashes 2 and 3 give 31 * (31 * 2 + 3) + 0 = 2015, since the flag is always
        // false.
        result = 31 * result + if (isFromGuard) 1 else 0
        return result
    }
}
