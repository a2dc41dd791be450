/*
 * Navigation directions carrying a data context, a host address type and a guard flag for the
 * action named by actionId. Each read of arguments builds a new Bundle, storing each object
 * argument as Parcelable when its declared type implements Parcelable, else as Serializable, and
 * throwing UnsupportedOperationException otherwise. The boolean flag is stored directly.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.torrenix.model.HostAddressType
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ApproveOrBlockHostAddressArgs(
  public val dataContext: DataContextNavigationArgument,
  public val hostAddressType: HostAddressType,
  public val isFromGuard: Boolean,
) : NavDirections {
  public override val actionId: Int =
      R.id.torreNixAddHostAddressActionSheet_to_approveOrBlockHostAddressFragment
  override val arguments: Bundle get() {
    val bundle = Bundle()
     // Parcelable is checked first, so a type implementing both interfaces is stored as
     // Parcelable.
     if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
      bundle.putParcelable("dataContext", this.dataContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
      bundle.putSerializable("dataContext", this.dataContext as Serializable)
    } else {
      throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
     if (Parcelable::class.java.isAssignableFrom(HostAddressType::class.java)) {
      bundle.putParcelable("hostAddressType", this.hostAddressType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HostAddressType::class.java)) {
      bundle.putSerializable("hostAddressType", this.hostAddressType as Serializable)
    } else {
      throw UnsupportedOperationException(HostAddressType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    bundle.putBoolean("isFromGuard", this.isFromGuard)
    return bundle
  }

  /**
   * The text names the navigation action rather than this class, so logs show a different name
   * from the class name.
   */
  override fun toString(): String =
      "TorreNixAddHostAddressActionSheetToApproveOrBlockHostAddressFragment(dataContext=$dataContext, hostAddressType=$hostAddressType, isFromGuard=$isFromGuard)"
}
