/*
 * Navigation directions carrying only a data context for the action named by actionId. Each read
 * of arguments creates a new Bundle holding dataContext as Parcelable when its declared type
 * allows, else as Serializable.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

public data class TorreNixActionSheetArgs(
  public val dataContext: DataContextNavigationArgument,
) : NavDirections {
  public override val actionId: Int = R.id.digital_security_events_to_digital_security_actionsheet
  override val arguments: Bundle get() {
    val bundle = Bundle()
     // Parcelable wins when the type implements both interfaces, and a type with neither ends in
     // UnsupportedOperationException.
     if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
      bundle.putParcelable("dataContext", this.dataContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
      bundle.putSerializable("dataContext", this.dataContext as Serializable)
    } else {
      throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return bundle
  }

  /**
   * The text names the navigation action, not this class.
   */
  override fun toString(): String =
      "BelleTraToTorreNixActionsheet(dataContext=$dataContext)"
}
