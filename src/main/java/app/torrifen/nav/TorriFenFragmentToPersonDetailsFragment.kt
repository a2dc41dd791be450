/*
 * Navigation action to the person details screen that packs one DeviceOwner into a new bundle
 * under deviceOwnerContext on every read.
 */
package app.torrifen.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument.DeviceOwner
import com.plumewifi.plume.R
import java.io.Serializable

data class TorriFenFragmentToPersonDetailsFragment(
  val deviceOwnerContext: DeviceOwner
) : NavDirections {
  override val actionId: Int = R.id.assign_devices_fragment_to_personDetailsFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      // The branch depends on the declared DeviceOwner class, not on the runtime object.
      // Parcelable wins when both interfaces apply. If neither applies, the throw happens only
      // when arguments is read, not at construction.
      when {
        Parcelable::class.java.isAssignableFrom(DeviceOwner::class.java) ->
          putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)

        Serializable::class.java.isAssignableFrom(DeviceOwner::class.java) ->
          putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)

        else ->
          throw UnsupportedOperationException(DeviceOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
}
