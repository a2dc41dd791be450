/*
 * Navigation directions carrying a data context, an action type and a guard flag that defaults to
 * true. arguments writes them under the keys dataContext, actionType and isFromGuard, the same
 * keys that AddHostAddressActionSheetArgs.fromBundle requires, so a Bundle built here can be read
 * back there.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

public data class TorreNixAddHostAddressActionSheetArgs(
  public val dataContext: DataContextNavigationArgument,
  public val actionType: AddHostAddressActionTypeUiModel,
  public val isFromGuard: Boolean = true,
) : NavDirections {
  public override val actionId: Int = R.id.digital_security_events_to_digital_security_add_host_address_actionsheet
  override val arguments: Bundle get() {
    val bundle = Bundle()
     if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
      bundle.putParcelable("dataContext", this.dataContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
      bundle.putSerializable("dataContext", this.dataContext as Serializable)
    } else {
      throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
     // The same Parcelable-then-Serializable order as for dataContext applies, with
     // UnsupportedOperationException when neither is implemented.
     if (Parcelable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java)) {
      bundle.putParcelable("actionType", this.actionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java))
        {
      bundle.putSerializable("actionType", this.actionType as Serializable)
    } else {
      throw UnsupportedOperationException(AddHostAddressActionTypeUiModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    bundle.putBoolean("isFromGuard", this.isFromGuard)
    return bundle
  }

  /**
   * The text names the navigation action, not this class.
   */
  override fun toString(): String =
      "BelleTraToTorreNixAddHostAddressActionsheet(dataContext=$dataContext, actionType=$actionType, isFromGuard=$isFromGuard)"
}
