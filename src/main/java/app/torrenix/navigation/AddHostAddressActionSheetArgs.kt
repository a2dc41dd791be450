/*
 * Rebuilds the arguments of the add-host-address action sheet from a Bundle. fromBundle requires
 * all three keys and throws IllegalArgumentException when one is missing or an object argument is
 * null. The two object arguments are read with Bundle.get and cast, while isFromGuard is read as a
 * primitive boolean. The keys dataContext, actionType and isFromGuard match those written by
 * TorreNixAddHostAddressActionSheetArgs, so a Bundle built there can be read here.
 */
package app.torrenix.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.residential.ui.torrenix.model.AddHostAddressActionTypeUiModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable
import androidx.navigation.NavArgs

public data class AddHostAddressActionSheetArgs(
  public val dataContext: DataContextNavigationArgument,
  public val actionType: AddHostAddressActionTypeUiModel,
  public val isFromGuard: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddHostAddressActionSheetArgs {
      // The bundle's class loader is set before any read so that parcelled app classes can be
      // resolved when the values are unmarshalled.
      bundle.classLoader = AddHostAddressActionSheetArgs::class.java.classLoader
      val __dataContext : DataContextNavigationArgument?
      if (bundle.containsKey("dataContext")) {
        // The check is on the declared type, not on the stored value, so it gives the same answer
        // on every call; a type implementing neither interface ends in
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java))
            {
          // A stored value of another type makes this cast throw ClassCastException, which is not
          // turned into IllegalArgumentException.
          __dataContext = bundle.get("dataContext") as DataContextNavigationArgument?
          if (__dataContext == null) {
            throw IllegalArgumentException(
                """Argument "dataContext" is marked as non-null but was passed a null value.""")
          }
        } else {
          throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataContext\" is missing and does not have an android:defaultValue")
      }
      val __actionType : AddHostAddressActionTypeUiModel?
      if (bundle.containsKey("actionType")) {
        if (Parcelable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AddHostAddressActionTypeUiModel::class.java))
            {
          // As with dataContext, an unexpected stored type fails here with ClassCastException.
          __actionType = bundle.get("actionType") as AddHostAddressActionTypeUiModel?
          if (__actionType == null) {
            throw IllegalArgumentException(
                """Argument "actionType" is marked as non-null but was passed a null value.""")
          }
        } else {
          throw UnsupportedOperationException(AddHostAddressActionTypeUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionType\" is missing and does not have an android:defaultValue")
      }
      val __isFromGuard : Boolean
      if (bundle.containsKey("isFromGuard")) {
        // getBoolean returns false for an absent key, so the containsKey check above is what makes
        // this argument required.
        __isFromGuard = bundle.getBoolean("isFromGuard")
      } else {
        throw IllegalArgumentException("Required argument \"isFromGuard\" is missing and does not have an android:defaultValue")
      }
      return AddHostAddressActionSheetArgs(
          __dataContext,
          __actionType,
          __isFromGuard
      )
    }
  }
}
