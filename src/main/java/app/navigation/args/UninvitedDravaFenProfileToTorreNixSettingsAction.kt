/*
 * Navigation direction from the uninvited profile screen to the settings screen, carrying a single
 * data context argument. Its bundle is rebuilt on each read of arguments, and the put method is
 * chosen by checking which interface the argument's declared type implements.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class UninvitedDravaFenProfileToTorreNixSettingsAction(
    val dataContext: DataContextNavigationArgument
) : NavDirections {
    override val actionId: Int = R.id.uninvitedDravaFenProfileFragment_to_TorreNixSettingsFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored with putParcelable under "dataContext".
                when {
                    Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ->
                        putParcelable("dataContext", dataContext as Parcelable)
                    // If the type implements neither interface, reading arguments throws
                    // UnsupportedOperationException instead of returning a bundle without the
                    // argument.
                    Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) ->
                        putSerializable("dataContext", dataContext as Serializable)
                    else -> throw UnsupportedOperationException(
                        "${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    override fun toString(): String =
        "UninvitedDravaFenProfileFragmentToTorreNixSettingsFragment(dataContext=$dataContext)"
}
