/*
 * Describes one navigation action and packs its single data-context argument into a Bundle under
 * "dataContext". How the argument is stored depends on which interfaces its type implements.
 */
package app.navigation.person

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

public data class PersonProfileSettingsFragmentToTorreNixSettingsFragment(
  public val dataContext: DataContextNavigationArgument,
) : NavDirections {
  public override val actionId: Int = R.id.personProfileSettingsFragment_to_TorreNixSettingsFragment

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // Parcelable. A type with neither makes reading the arguments throw.
      if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
        result.putParcelable("dataContext", this.dataContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
        result.putSerializable("dataContext", this.dataContext as Serializable)
      } else {
        throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
