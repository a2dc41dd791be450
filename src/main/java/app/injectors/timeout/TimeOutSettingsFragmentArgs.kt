/*
 * Holds the one required navigation argument for the time-out settings screen and rebuilds it from
 * a Bundle. fromBundle checks, in order, that the key is present, that the argument type can be
 * stored in a Bundle, and that the value is non-null. Equality, hashing and text depend only on
 * networkAccessId.
 */
package app.injectors.timeout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import java.io.Serializable

class TimeOutSettingsFragmentArgs(
    val networkAccessId: NetworkAccessIdUiModel,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimeOutSettingsFragmentArgs {
      // The class loader is set before any read, so a Parcelable value can be unmarshalled with
      // this app's classes.
      bundle.classLoader = TimeOutSettingsFragmentArgs::class.java.classLoader
      val networkAccessId: NetworkAccessIdUiModel
      if (!bundle.containsKey("networkAccessId")) {
        throw IllegalArgumentException("Required argument \"networkAccessId\" is missing and does not have an android:defaultValue")
      }
      // This runtime check on the class itself throws UnsupportedOperationException if the type is
      // neither Parcelable nor Serializable.
      if (!Parcelable::class.java.isAssignableFrom(NetworkAccessIdUiModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(NetworkAccessIdUiModel::class.java)) {
        throw UnsupportedOperationException(NetworkAccessIdUiModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A present but null value throws IllegalArgumentException; a value of another type fails
      // the cast with ClassCastException.
      networkAccessId = bundle.get("networkAccessId") as NetworkAccessIdUiModel?
          ?: throw IllegalArgumentException("Argument \"networkAccessId\" is marked as non-null but was passed a null value.")
      return TimeOutSettingsFragmentArgs(networkAccessId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeOutSettingsFragmentArgs) return false

    if (networkAccessId != other.networkAccessId) return false

    return true
  }

  override fun hashCode(): Int {
    return networkAccessId.hashCode()
  }

  override fun toString(): String {
    return "TimeOutSettingsFragmentArgs(networkAccessId=$networkAccessId)"
  }

}
