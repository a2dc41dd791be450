/*
 * Describes navigation from person details to the TorreNix settings screen with a required data
 * context. Each read of arguments writes it into a new Bundle under the key dataContext, choosing
 * putParcelable or putSerializable from the declared class.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class PersonDetailsToTorreNixSettingsAction(
    private val dataContext: DataContextNavigationArgument
) : NavDirections {

    private val id: Int = R.id.personDetailsFragment_to_personDetailsTorreNixSettingsFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        // Unlike the guard events action, the context here is non-null, and a class that is
        // neither Parcelable nor Serializable throws UnsupportedOperationException.
        when {
            Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> {
                putParcelable("dataContext", dataContext as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) -> {
                putSerializable("dataContext", dataContext as Serializable)
            }
            else -> throw UnsupportedOperationException(DataContextNavigationArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString(): String =
        "PersonDetailsFragmentToPersonDetailsTorreNixSettingsFragment(dataContext=$dataContext)"
}
